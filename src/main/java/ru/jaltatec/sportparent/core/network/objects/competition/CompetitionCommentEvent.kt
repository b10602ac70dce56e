package ru.jaltatec.sportparent.core.network.objects.competition

import ru.jaltatec.sportparent.core.network.objects.Comment
import ru.jaltatec.sportparent.core.network.objects.Group
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.objects.Subject
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

/**
 * Same id rule as the attachment event: competition id, null when there is no competition. It is
 * shown as a comment item.
 */
data class CompetitionCommentEvent(
    val sportsman: Person? = null,
    val subject: Subject? = null,
    val comment: Comment? = null,
    val competition: CompetitionImportant? = null,
    val group: Group? = null
) : BaseItem, CompetitionId {

    override fun getId(): Long? = competition?.id

    override val viewType = BaseItem.ViewType.ImportantCompetitionCommentItem
}
