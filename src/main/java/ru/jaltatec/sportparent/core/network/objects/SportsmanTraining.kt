/*
 * Pairs a sportsman with a training and attachment counts as a list item whose view type defaults
 * to ImportantSportsmanTraining. Equality and hash both leave attachments out, so two items that
 * differ only in attachment counts compare equal.
 */
package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentCountModel
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class SportsmanTraining(
    val sportsman: Person? = null,
    val training: Training? = null,
    val attachments: AttachmentCountModel? = null,
    override val viewType: BaseItem.ViewType = BaseItem.ViewType.ImportantSportsmanTraining
): BaseItem {
    // Equality compares the fields that the hash covers
    override fun equals(other: Any?): Boolean = other is SportsmanTraining && other.sportsman == sportsman &&
            other.training == training && other.viewType == viewType

    // Attachments are not part of the hash
    override fun hashCode(): Int {
        // A null sportsman or training adds 0 to the hash.
        var result = sportsman?.hashCode() ?: 0
        result = 31 * result + (training?.hashCode() ?: 0)
        result = 31 * result + viewType.hashCode()
        return result
    }
}
