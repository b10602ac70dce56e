/*
 * Dagger module that builds the main flow presenter from NotificationRepository alone;
 * NetworkModule leaves that binding unscoped, so the presenter gets a repository instance of its
 * own.
 */
package ru.jaltatec.sportparent.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.sportparent.domain.repository.notification.NotificationRepository
import ru.jaltatec.sportparent.ui.main.MainFlowPresenter

@Module
class MainFlowScreenModule {
    @Provides
    @Singleton
    fun providesMainFlowPresenter(
            notificationRepository: NotificationRepository
    ): MainFlowPresenter {
        return MainFlowPresenter(notificationRepository)
    }
}
