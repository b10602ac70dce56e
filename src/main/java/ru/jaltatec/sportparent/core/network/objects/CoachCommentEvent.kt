/*
 * Item joining a comment with its subject, person, group and training, all nullable, under the
 * ImportantCoachTrainingComment view type.
 */
package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class CoachCommentEvent(
    val subject: Subject? = null,
    val comment: Comment? = null,
    val sportsman: Person? = null,
    val group: Group? = null,
    val training: Training? = null
) : BaseItem {
    /**
     * Declared in the body rather than the constructor, so copy() and toString() leave it out;
     * equals and hashCode skip it too.
     */
    override val viewType: BaseItem.ViewType = BaseItem.ViewType.ImportantCoachTrainingComment

    override fun equals(other: Any?): Boolean =
        other is CoachCommentEvent && other.subject == subject && other.comment == comment &&
                other.sportsman == sportsman && other.group == group && other.training == training

    /**
     * All five fields fold in equals order, and a null adds 0, so an all-null event hashes to 0.
     */
    override fun hashCode(): Int {
        var result = subject?.hashCode() ?: 0
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (sportsman?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (training?.hashCode() ?: 0)
        return result
    }
}
