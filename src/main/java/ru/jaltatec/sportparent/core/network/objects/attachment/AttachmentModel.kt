/*
 * Describes one attachment's type, preview and original URLs and MIME type as a list item with the
 * media view type.
 */
package ru.jaltatec.sportparent.core.network.objects.attachment

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class AttachmentModel(
    val type: AttachmentType? = null,
    val previewUrl: String? = null,
    val originalUrl: String? = null,
    val mimeType: String? = null
) : BaseItem {
    override val viewType = BaseItem.ViewType.AttachmentMedia
    /**
     * A null type counts as not video.
     */
    val isVideo: Boolean
        get() = type == AttachmentType.Video
}
