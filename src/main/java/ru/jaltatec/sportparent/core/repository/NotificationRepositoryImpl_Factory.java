/*
 * Constructs NotificationRepositoryImpl directly through its constructor using four dependencies:
 * a SportParentApi, an AccountHelper, a RetryManager and a LocalStorage. It follows the
 * competition repository factory, with LocalStorage added as a fourth argument. The graph builds
 * the factory through create and calls get for each request. newInstance serves callers that
 * already hold resolved values.
 */
package ru.jaltatec.sportparent.core.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<SportParentApi> apiProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public NotificationRepositoryImpl_Factory(Provider<SportParentApi> apiProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.apiProvider = apiProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Providers are resolved left to right in constructor order: api, account helper, retry
    // manager, then local storage. The factory caches nothing, so each get yields a new
    // repository.
    return newInstance(apiProvider.get(), accountHelperProvider.get(), retryManagerProvider.get(), localStorageProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(Provider<SportParentApi> apiProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new NotificationRepositoryImpl_Factory(apiProvider, accountHelperProvider, retryManagerProvider, localStorageProvider);
  }

  public static NotificationRepositoryImpl newInstance(SportParentApi api,
      AccountHelper accountHelper, RetryManager retryManager, LocalStorage localStorage) {
    // Unlike the module-backed factories, no null check wraps this call, since new never yields
    // null.
    return new NotificationRepositoryImpl(api, accountHelper, retryManager, localStorage);
  }
}
