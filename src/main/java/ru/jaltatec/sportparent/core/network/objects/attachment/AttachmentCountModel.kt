/*
 * Holds one attachment count, left null when no value is given.
 */
package ru.jaltatec.sportparent.core.network.objects.attachment

data class AttachmentCountModel(
    val count: Int? = null
)
