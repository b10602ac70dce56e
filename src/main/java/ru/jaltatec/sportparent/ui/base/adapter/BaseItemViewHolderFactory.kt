/*
 * Turns a BaseItem.ViewType into a newly inflated view holder for the shared item adapter, whose
 * onCreateViewHolder converts the RecyclerView integer type back through ViewType.values() before
 * calling here. Each branch inflates one row layout from the parent's context without attaching
 * it, then wraps it in the holder class for that type. Fifteen types receive the adapter's click
 * listener. The other six get none: the schedule date and empty-training rows, the important date
 * and last-event title rows, AchieveMark and AchievementsAverageMarkLarge.
 */
package ru.jaltatec.sportparent.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.ui.achievements.view.AchieveAverageMarkViewHolder
import ru.jaltatec.sportparent.ui.achievements.view.SportsmanAchieveViewHolder
import ru.jaltatec.sportparent.ui.achievementsSubject.AchieveAverageMarkLargeViewHolder
import ru.jaltatec.sportparent.ui.achievementsSubject.AchieveMarkViewHolder
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementSubjectHeaderViewHolder
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementSubjectViewHolder
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem.ViewType
import ru.jaltatec.sportparent.ui.important.view.ImportantLastEventTitleViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantAttachmentViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCoachTrainingCommentViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantComingTrainingItemViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCompetitionAttachmentViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCompetitionCoachCommentViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantDateViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantMarkEventViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantSportsmanTrainingItemViewHolder
import ru.jaltatec.sportparent.ui.schedule.view.ScheduleCompetitionViewHolder
import ru.jaltatec.sportparent.ui.schedule.view.ScheduleDateViewHolder
import ru.jaltatec.sportparent.ui.schedule.view.ScheduleEmptyTrainingItemViewHolder
import ru.jaltatec.sportparent.ui.schedule.view.ScheduleTrainingViewHolder
import ru.jaltatec.sportparent.ui.training.adapter.AttachmentViewHolder
import ru.jaltatec.sportparent.ui.training.adapter.MarkWorkViewHolder

/**
 * Keeps no state. Every call inflates a new view, so each onCreateViewHolder call gets a holder of
 * its own.
 */
object BaseItemViewHolderFactory {

    /**
     * Pick particular view holder to attach to,
     * depending on obtainable view type
     * @param viewType ViewType
     * identification of view
     * @param parent ViewGroup
     * necessary to inflate layout from
     * @param clickListener BaseItemClickListener
     * to handle click events from view holders
     * @return BaseItemHolder<BaseItem>
     * layout to initialise view with data
     */
    fun getViewHolder(
        viewType: BaseItem.ViewType,
        parent: ViewGroup,
        clickListener: BaseItemClickListener
    ): BaseItemHolder<BaseItem> {
        // Inflating through the parent's context gives rows that context's theme.
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every ViewType constant has a branch, so the else case is reached only if a constant is
        // added without one. The cast to BaseItemHolder<BaseItem> is unchecked because generic
        // arguments are erased at run time. Each holder therefore relies on the adapter giving it
        // only items whose ViewType selected it.
        return when (viewType) {
            // False for attachToRoot lets RecyclerView attach the row itself while layout params
            // still come from parent; every branch follows this.
            ViewType.ScheduleCompetitionItem -> ScheduleCompetitionViewHolder(
                layoutInflater.inflate(
                    R.layout.item_schedule_competition,
                    parent,
                    false
                ), clickListener
            )
            // Receives the same listener the adapter was constructed with.
            ViewType.ScheduleTrainingItem -> ScheduleTrainingViewHolder(
                layoutInflater.inflate(R.layout.item_schedule_training, parent, false),
                clickListener
            )
            // Built without a listener, so this holder cannot report clicks through
            // BaseItemClickListener.
            ViewType.ScheduleEmptyTrainingItem -> ScheduleEmptyTrainingItemViewHolder(
                layoutInflater.inflate(
                    R.layout.item_empty_schedule_training,
                    parent,
                    false
                )
            )
            // Date header rows also take no listener.
            ViewType.ScheduleDateItem -> ScheduleDateViewHolder(
                layoutInflater.inflate(
                    R.layout.item_schedule_date,
                    parent, false
                )
            )
            // Upcoming-trainings rows receive the listener.
            ViewType.ImportantComingSportsmanTrainings -> ImportantComingTrainingItemViewHolder(
                layoutInflater.inflate(R.layout.item_important_coming_trainings, parent, false),
                clickListener
            )
            // Single sportsman training rows receive the listener.
            ViewType.ImportantSportsmanTraining -> ImportantSportsmanTrainingItemViewHolder(
                layoutInflater.inflate(R.layout.item_sportsman_training, parent, false),
                clickListener
            )
            // Mark event rows from the feed receive the listener.
            ViewType.ImportantFeedMarkEvent -> ImportantMarkEventViewHolder(
                layoutInflater.inflate(
                    R.layout.item_important_mark,
                    parent, false
                ), clickListener
            )
            // Coach training comment rows receive the listener.
            ViewType.ImportantCoachTrainingComment -> ImportantCoachTrainingCommentViewHolder(
                layoutInflater.inflate(R.layout.item_important_coach_training_comment, parent, false),
                clickListener
            )
            // Title row with no listener.
            ViewType.ImportantLastEventTitle -> ImportantLastEventTitleViewHolder(
                layoutInflater.inflate(
                    R.layout.item_important_last_event_title,
                    parent,
                    false
                )
            )
            // Date row for the important list, with no listener.
            ViewType.ImportantDateItem -> ImportantDateViewHolder(
                layoutInflater.inflate(R.layout.item_important_date, parent, false)
            )
            // Competition comment rows receive the listener.
            ViewType.ImportantCompetitionCommentItem -> ImportantCompetitionCoachCommentViewHolder(
                layoutInflater.inflate(R.layout.item_competition_important_comment, parent, false),
                clickListener
            )
            // Competition attachment rows receive the listener.
            ViewType.ImportantCompetitionAttachmentItem -> ImportantCompetitionAttachmentViewHolder(
                layoutInflater.inflate(
                    R.layout.item_competition_important_attachment,
                    parent,
                    false
                ),
                clickListener
            )
            // Uses item_training_achievements and receives the listener.
            ViewType.AchievementsSportsmanAchieve -> SportsmanAchieveViewHolder(
                layoutInflater.inflate(
                    R.layout.item_training_achievements,
                    parent, false
                ), clickListener
            )
            // Average mark rows receive the listener; the large variant below does not.
            ViewType.AchievementsAverageMark -> AchieveAverageMarkViewHolder(
                layoutInflater.inflate(
                    R.layout.item_achievement_mark,
                    parent, false
                ), clickListener
            )
            // MarkWork and AchieveMark inflate the same item_mark_work layout, but with different
            // holders, and only this one gets the listener.
            ViewType.MarkWork -> MarkWorkViewHolder(
                layoutInflater.inflate(R.layout.item_mark_work, parent, false),
                clickListener
            )
            // Subject header rows receive the listener.
            ViewType.AchievementSubjectHeader -> AchievementSubjectHeaderViewHolder(
                layoutInflater.inflate(
                    R.layout.item_achievements_subject_header, parent, false
                ), clickListener
            )
            // Subject rows receive the listener.
            ViewType.AchievementSubject -> AchievementSubjectViewHolder(
                layoutInflater.inflate(R.layout.item_achievements_subject, parent, false),
                clickListener
            )
            // Reuses the item_mark_work layout from the MarkWork branch, with a holder built
            // without a listener.
            ViewType.AchieveMark -> AchieveMarkViewHolder(
                layoutInflater.inflate(
                    R.layout.item_mark_work,
                    parent, false
                )
            )
            // Large average mark row, with no listener.
            ViewType.AchievementsAverageMarkLarge -> AchieveAverageMarkLargeViewHolder(
                layoutInflater.inflate(
                    R.layout.item_achivement_mark_large, parent, false
                )
            )
            // Attachment event rows receive the listener.
            ViewType.ImportantAttachmentEvent -> ImportantAttachmentViewHolder(
                layoutInflater.inflate(
                    R.layout.item_important_attachment, parent, false
                ), clickListener
            )
            // Media attachment rows receive the listener.
            ViewType.AttachmentMedia -> AttachmentViewHolder(
                layoutInflater.inflate(R.layout.item_media, parent, false),
                clickListener
            )
            else -> throw Exception("Unknown view type ${viewType.name}")
        } as BaseItemHolder<BaseItem>
    }
}
