/*
 * Dagger module that gives the login screen its presenter; NetworkModule binds the LoginRepository
 * it uses to LoginRepositoryImpl, which is built from the API, LocalStorage and the application
 * Context.
 */
package ru.jaltatec.sportparent.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.ui.login.LoginPresenter
import ru.jaltatec.sportparent.ui.login.LoginRepository

@Module
class LoginScreenModule {
    /**
     * One LoginPresenter per component, built on that component's single LoginRepository.
     */
    @Provides
    @Singleton
    fun providesLoginPresenter(
            loginRepository: LoginRepository,
            accountHelper: AccountHelper,
            retryManager: RetryManager
    ): LoginPresenter {
        // The arguments are passed in the order repository, account helper, retry manager.
        return LoginPresenter(loginRepository, accountHelper, retryManager)
    }
}
