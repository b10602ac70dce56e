/*
 * Summarizes a training's important attachments as a count with one preview, URL and type; a null
 * type is not video.
 */
package ru.jaltatec.sportparent.core.network.objects.attachment

data class ImportantTrainingAttachments(
    val count: Int? = null,
    val previewUrl: String? = null,
    val originalUrl: String? = null,
    val type: AttachmentType? = null
) {
    val isVideo: Boolean
        get() = type == AttachmentType.Video
}
