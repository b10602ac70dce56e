/*
 * Common contract for rows in the shared item adapter. Each item reports a ViewType, whose ordinal
 * is used as the RecyclerView view type. Each item also declares equals, which the diff callback
 * uses to detect content changes.
 */
package ru.jaltatec.sportparent.ui.base.adapter

interface BaseItem {

    val viewType: ViewType
    /**
     * Enum to tie [BaseItem] with corresponding
     * view holder
     * @property ViewType list of types for view to use
     */
    enum class ViewType {
        /**
         * The adapter maps ordinals back through values(), so reordering constants changes which
         * holder a stored ordinal selects.
         */
        ScheduleDateItem,
        ScheduleEmptyTrainingItem,
        ScheduleTrainingItem,
        ScheduleCompetitionItem,
        ImportantComingSportsmanTrainings,
        ImportantSportsmanTraining,
        ImportantFeedMarkEvent,
        ImportantAttachmentEvent,
        ImportantCoachTrainingComment,
        ImportantLastEventTitle,
        ImportantDateItem,
        ImportantCompetitionCommentItem,
        ImportantCompetitionAttachmentItem,
        AchievementsSportsmanAchieve,
        AchievementsAverageMark,
        AchievementsAverageMarkLarge,
        MarkWork,
        AchievementSubjectHeader,
        AchievementSubject,
        AchieveMark,
        AttachmentMedia
    }

    override fun equals(other: Any?): Boolean
}
