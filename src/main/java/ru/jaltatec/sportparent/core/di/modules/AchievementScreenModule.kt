/*
 * Dagger module that builds the achievements screen presenter from AchievementRepository,
 * AccountHelper and RetryManager; NetworkModule binds AchievementRepository to
 * AchievementRepositoryImpl, which is built on the API.
 */
package ru.jaltatec.sportparent.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.data.AchievementRepository
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.ui.achievements.presenter.AchievementsPresenter

@Module
class AchievementScreenModule {
    @Provides
    @Singleton
    fun providesAchievmentPresenter(
        repository: AchievementRepository,
        accountHelper: AccountHelper,
        retryManager: RetryManager
    ): AchievementsPresenter {
        // @Singleton makes Dagger cache this result in the component that installs the module, so
        // later injections there get the same presenter.
        return AchievementsPresenter(repository, accountHelper, retryManager)
    }
}
