/*
 * Names the two attachment kinds that the isVideo checks compare against.
 */
package ru.jaltatec.sportparent.core.network.objects.attachment

enum class AttachmentType {
    Picture,
    Video
}
