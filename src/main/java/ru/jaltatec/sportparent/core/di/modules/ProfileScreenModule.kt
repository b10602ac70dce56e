/*
 * Dagger module for the profile screen presenter; NetworkModule binds its ProfileRepository to
 * ProfileRepositoryImpl over the API and LocalStorage.
 */
package ru.jaltatec.sportparent.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.ui.profile.ProfilePresenter
import ru.jaltatec.sportparent.ui.profile.ProfileRepository

@Module
class ProfileScreenModule {
    @Provides
    @Singleton
    fun provideProfilePresenter(
            profileRepository: ProfileRepository,
            retryManager: RetryManager,
            accountHelper: AccountHelper
    ): ProfilePresenter {
        // This constructor takes the retry manager before the account helper, which is the reverse
        // of the schedule and login presenters.
        return ProfilePresenter(profileRepository, retryManager, accountHelper)
    }
}
