/*
 * Supplies the AccountHelper, which SystemModule builds from the application Context and a
 * LoginRepository. get() resolves the context first, then the repository. The static method
 * delegates to the module and rejects a null result with a NullPointerException.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.ui.login.LoginRepository;

public final class SystemModule_ProvideAccountHelper$app_releaseFactory implements Factory<AccountHelper> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public SystemModule_ProvideAccountHelper$app_releaseFactory(SystemModule module,
      Provider<Context> applicationContextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public AccountHelper get() {
    // Each call asks the LoginRepository provider again, so whether helpers share one repository
    // depends on how that provider is bound, not on this factory.
    return provideAccountHelper$app_release(module, applicationContextProvider.get(), loginRepositoryProvider.get());
  }

  public static SystemModule_ProvideAccountHelper$app_releaseFactory create(SystemModule module,
      Provider<Context> applicationContextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new SystemModule_ProvideAccountHelper$app_releaseFactory(module, applicationContextProvider, loginRepositoryProvider);
  }

  /**
   * Callers that already hold a Context and a LoginRepository can use this directly, and the
   * result still goes through the same null check.
   */
  public static AccountHelper provideAccountHelper$app_release(SystemModule module,
      Context applicationContext, LoginRepository loginRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountHelper$app_release(applicationContext, loginRepository));
  }
}
