/*
 * Builds the RetryManager for a Dagger object graph by taking an AccountHelper and an application
 * Context from providers and passing them to SystemModule.provideRetryManager$app_release. The
 * graph obtains the factory through create and calls get each time a RetryManager is requested.
 * The static method makes the same call with arguments that are already resolved.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.network.main.RetryManager;

public final class SystemModule_ProvideRetryManager$app_releaseFactory implements Factory<RetryManager> {
  private final SystemModule module;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<Context> applicationContextProvider;

  public SystemModule_ProvideRetryManager$app_releaseFactory(SystemModule module,
      Provider<AccountHelper> accountHelperProvider, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.accountHelperProvider = accountHelperProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public RetryManager get() {
    // The argument order follows the module signature: account helper first, then context, which
    // is the reverse of the logger factories.
    return provideRetryManager$app_release(module, accountHelperProvider.get(), applicationContextProvider.get());
  }

  public static SystemModule_ProvideRetryManager$app_releaseFactory create(SystemModule module,
      Provider<AccountHelper> accountHelperProvider, Provider<Context> applicationContextProvider) {
    return new SystemModule_ProvideRetryManager$app_releaseFactory(module, accountHelperProvider, applicationContextProvider);
  }

  public static RetryManager provideRetryManager$app_release(SystemModule module,
      AccountHelper accountHelper, Context applicationContext) {
    // A null result from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRetryManager$app_release(accountHelper, applicationContext));
  }
}
