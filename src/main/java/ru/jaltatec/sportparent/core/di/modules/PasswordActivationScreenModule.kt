/*
 * Dagger module that builds the password activation presenter from LoginRepository and
 * RetryManager; unlike the login presenter, it receives no AccountHelper.
 */
package ru.jaltatec.sportparent.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.ui.login.LoginRepository
import ru.jaltatec.sportparent.ui.login.passwordActivation.PasswordActivationPresenter

@Module
class PasswordActivationScreenModule {
    /**
     * Takes this component's single LoginRepository; the login screen's component builds its
     * own.
     */
    @Provides
    @Singleton
    fun providesPasswordActivationPresenter(
            repository: LoginRepository,
            retryManager: RetryManager
    ): PasswordActivationPresenter {
        // Repeated injections within the component reuse this presenter, and with it the
        // repository it holds.
        return PasswordActivationPresenter(repository, retryManager)
    }
}
