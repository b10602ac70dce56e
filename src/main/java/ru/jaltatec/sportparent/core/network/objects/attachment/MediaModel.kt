/*
 * Wraps an optional list of attachment models, which defaults to null when none is given.
 */
package ru.jaltatec.sportparent.core.network.objects.attachment

data class MediaModel(
    val attachments: List<AttachmentModel>? = null
)
