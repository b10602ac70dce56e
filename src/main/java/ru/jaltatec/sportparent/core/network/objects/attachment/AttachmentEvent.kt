/*
 * Bundles the sportsman, subject, training, group and important-attachment summary of one event
 * into a single list item. Its fixed view type lets a BaseItem adapter choose the
 * important-attachment-event layout for it.
 */
package ru.jaltatec.sportparent.core.network.objects.attachment

import ru.jaltatec.sportparent.core.network.objects.Group
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.objects.Subject
import ru.jaltatec.sportparent.core.network.objects.Training
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class AttachmentEvent(
    val sportsman: Person? = null,
    val subject: Subject? = null,
    val training: Training? = null,
    val group: Group? = null,
    val attachments: ImportantTrainingAttachments? = null
) : BaseItem {
    override val viewType = BaseItem.ViewType.ImportantAttachmentEvent
}
