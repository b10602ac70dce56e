/*
 * Maps a mood string, which may be null, to a colour int.
 */
package ru.jaltatec.sportparent.ui.base

interface ItemDecorator
{
    fun getColor(mood: String?): Int
}
