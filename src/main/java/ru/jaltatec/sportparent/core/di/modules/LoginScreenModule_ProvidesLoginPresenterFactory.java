/*
 * Builds a LoginPresenter on request by pulling a LoginRepository, an AccountHelper and a
 * RetryManager from their providers and handing them to LoginScreenModule.providesLoginPresenter.
 * get() and the static providesLoginPresenter share that path: get() resolves the three providers,
 * then delegates to the static method, which calls the module and rejects a null result. The
 * factory holds no built presenter, so each get() call runs the module method again.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.ui.login.LoginPresenter;
import ru.jaltatec.sportparent.ui.login.LoginRepository;

public final class LoginScreenModule_ProvidesLoginPresenterFactory implements Factory<LoginPresenter> {
    private final LoginScreenModule module;
    private final Provider<LoginRepository> loginRepositoryProvider;
    private final Provider<AccountHelper> accountHelperProvider;
    private final Provider<RetryManager> retryManagerProvider;

    public LoginScreenModule_ProvidesLoginPresenterFactory(LoginScreenModule module, Provider<LoginRepository> loginRepositoryProvider, Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
        this.module = module;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.accountHelperProvider = accountHelperProvider;
        this.retryManagerProvider = retryManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        // Arguments are evaluated left to right, so the repository provider is asked first and the
        // retry manager provider last, and each provider is consulted anew on every call.
        return providesLoginPresenter(module, loginRepositoryProvider.get(), accountHelperProvider.get(), retryManagerProvider.get());
    }

    public static LoginScreenModule_ProvidesLoginPresenterFactory create(LoginScreenModule module, Provider<LoginRepository> loginRepositoryProvider, Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
        return new LoginScreenModule_ProvidesLoginPresenterFactory(module, loginRepositoryProvider, accountHelperProvider, retryManagerProvider);
    }

    public static LoginPresenter providesLoginPresenter(LoginScreenModule instance, LoginRepository repository, AccountHelper accountHelper, RetryManager retryManager) {
        return Preconditions.checkNotNullFromProvides(instance.providesLoginPresenter(repository, accountHelper, retryManager));
    }
}
