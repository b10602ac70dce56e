/*
 * Dagger module that supplies the achievements-subject screen presenter; NetworkModule binds its
 * AchievementsSubjectRepository to AchievementsSubjectRepositoryImpl, which is built on the shared
 * SportParentApi.
 */
package ru.jaltatec.sportparent.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementsSubjectPresenter
import ru.jaltatec.sportparent.ui.achievementsSubject.repository.AchievementsSubjectRepository

@Module
class AchievementSubjectScreenModule {
    @Provides
    @Singleton
    fun providesAchievementSubjectPresenter(
        repository: AchievementsSubjectRepository,
        accountHelper: AccountHelper,
        retryManager: RetryManager
    ): AchievementsSubjectPresenter {
        // Because the provider is scoped, the presenter is created once per component, together
        // with the repository and helpers it receives.
        return AchievementsSubjectPresenter(repository, accountHelper, retryManager)
    }
}
