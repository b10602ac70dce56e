/*
 * Dagger module for the schedule screen presenter; NetworkModule binds its ScheduleRepository to
 * ScheduleRepositoryImpl, which is constructed from the API only.
 */
package ru.jaltatec.sportparent.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.domain.repository.schedule.ScheduleRepository
import ru.jaltatec.sportparent.ui.schedule.SchedulePresenter

@Module
class ScheduleScreenModule {
    @Provides
    @Singleton
    fun provideSchedulePresenter(
            scheduleRepository: ScheduleRepository,
            accountHelper: AccountHelper,
            retryManager: RetryManager
    ): SchedulePresenter {
        // The scoped provider runs once per component, and every later request for
        // SchedulePresenter gets that cached instance.
        return SchedulePresenter(scheduleRepository, accountHelper, retryManager)
    }
}
