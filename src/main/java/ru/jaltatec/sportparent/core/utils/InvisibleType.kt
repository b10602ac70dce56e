/*
 * Names the two hidden states a view can take.
 */
package ru.jaltatec.sportparent.core.utils

enum class InvisibleType {
    Invisible, Gone
}
