/*
 * Lets screens set the subtitle shown in a host's toolbar.
 */
package ru.jaltatec.sportparent.ui.main

interface SubtitleMonitor {
    fun setSubtitle(subtitle: String)
}
