/*
 * Dagger generates DaggerAppComponent from this interface, and every binding comes from the three
 * listed modules. Callers take SportParentApp.appComponent and pass themselves to the matching
 * inject overload, which fills their @Inject members. @Singleton bindings are single per component
 * instance. The screen components list the same network and system modules but are separate
 * components, so their single instances are never the ones held here.
 */
package ru.jaltatec.sportparent.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.account.AppAuthenticatorService
import ru.jaltatec.sportparent.core.di.modules.MainFlowScreenModule
import ru.jaltatec.sportparent.core.di.modules.NetworkModule
import ru.jaltatec.sportparent.core.di.modules.SystemModule
import ru.jaltatec.sportparent.ui.achievements.view.AchieveAverageMarkViewHolder
import ru.jaltatec.sportparent.ui.achievements.view.SportsmanSchoolViewHolder
import ru.jaltatec.sportparent.ui.achievementsSubject.AchieveAverageMarkLargeViewHolder
import ru.jaltatec.sportparent.ui.achievementsSubject.AchieveMarkViewHolder
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementSubjectHeaderViewHolder
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementSubjectViewHolder
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantAttachmentViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCoachTrainingCommentViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantComingTrainingItemViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCompetitionAttachmentViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCompetitionCoachCommentViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantDateViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantMarkEventViewHolder
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantSportsmanTrainingItemViewHolder
import ru.jaltatec.sportparent.ui.main.AppActivity
import ru.jaltatec.sportparent.ui.main.MainFlowFragment
import ru.jaltatec.sportparent.ui.notification.PushNotificationService
import ru.jaltatec.sportparent.ui.schedule.view.ScheduleCompetitionViewHolder
import ru.jaltatec.sportparent.ui.schedule.view.ScheduleTrainingViewHolder
import ru.jaltatec.sportparent.ui.training.adapter.MarkWorkViewHolder

/**
 * The application-wide graph, built once in SportParentApp.onCreate. It injects the activity, the
 * services, the main flow, every fragment's metrics logger and the list view holders.
 * Overloads are picked by the static type of the argument, so a subclass passed as BaseFragment
 * gets only the base-class fields.
 */
@Singleton
@Component(modules = [NetworkModule::class, SystemModule::class, MainFlowScreenModule::class])
interface AppComponent {
    /**
     * The activity is created by the system, not by the graph, so it fills its own fields through
     * this call; the graph already exists by then.
     */
    fun inject(target: AppActivity)
    /**
     * Services are also created by the system and inject themselves. The authenticator service can
     * rely on this because the component is built before any service starts.
     */
    fun inject(target: AppAuthenticatorService)
    /**
     * View holders are built by their adapters, outside the graph, so each class needs its own
     * overload for Dagger to know at compile time which fields to set.
     */
    fun inject(target: AchievementSubjectHeaderViewHolder)
    fun inject(target: ScheduleTrainingViewHolder)
    fun inject(target: ScheduleCompetitionViewHolder)
    fun inject(target: ImportantSportsmanTrainingItemViewHolder)
    fun inject(target: ImportantComingTrainingItemViewHolder)
    fun inject(target: ImportantCompetitionCoachCommentViewHolder)
    fun inject(target: ImportantCompetitionAttachmentViewHolder)
    fun inject(target: ImportantDateViewHolder)
    fun inject(target: ImportantMarkEventViewHolder)
    fun inject(target: ImportantCoachTrainingCommentViewHolder)
    fun inject(target: AchieveAverageMarkViewHolder)
    fun inject(target: MarkWorkViewHolder)
    fun inject(target: SportsmanSchoolViewHolder)
    fun inject(target: AchievementSubjectViewHolder)
    fun inject(target: AchieveMarkViewHolder)
    fun inject(target: AchieveAverageMarkLargeViewHolder)
    fun inject(target: ImportantAttachmentViewHolder)
    fun inject(target: BaseFragment)
    /**
     * The fields MainFlowFragment inherits from BaseFragment are filled by this same call, since
     * member injection also covers superclasses.
     */
    fun inject(target: MainFlowFragment)
    fun inject(target: PushNotificationService)

    /**
     * The application context is the only outside instance the graph takes.
     */
    @Component.Factory
    interface Factory {
        // Each call builds a new graph with fresh single instances, so SportParentApp calls it
        // once and passes its application context.
        fun create(@BindsInstance context: Context): AppComponent
    }
}
