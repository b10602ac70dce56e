/*
 * Builds a NotificationRepository from four dependencies: the API client, an AccountHelper, a
 * RetryManager and LocalStorage. Each get() call resolves all four providers in that order. The
 * static method then passes them to the module and rejects a null return through Preconditions. No
 * instance is kept between calls.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.domain.repository.notification.NotificationRepository;

public final class NetworkModule_ProvidesNotificationRepository$app_releaseFactory implements Factory<NotificationRepository> {
  private final NetworkModule module;

  private final Provider<SportParentApi> apiProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<LocalStorage> localStorageProvider;

  /**
   * Stores the providers without calling them, so none of the four dependencies is built until
   * get() runs. This lets the factory be wired before those objects exist.
   */
  public NetworkModule_ProvidesNotificationRepository$app_releaseFactory(NetworkModule module,
      Provider<SportParentApi> apiProvider, Provider<AccountHelper> accountHelperProvider,
      Provider<RetryManager> retryManagerProvider, Provider<LocalStorage> localStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public NotificationRepository get() {
    // The order here must match the module method's parameters: api, accountHelper, retryManager,
    // localStorage. Swapping two of them would not compile because their types differ, and the
    // order also decides which provider is asked first.
    return providesNotificationRepository$app_release(module, apiProvider.get(), accountHelperProvider.get(), retryManagerProvider.get(), localStorageProvider.get());
  }

  public static NetworkModule_ProvidesNotificationRepository$app_releaseFactory create(
      NetworkModule module, Provider<SportParentApi> apiProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new NetworkModule_ProvidesNotificationRepository$app_releaseFactory(module, apiProvider, accountHelperProvider, retryManagerProvider, localStorageProvider);
  }

  public static NotificationRepository providesNotificationRepository$app_release(
      NetworkModule module, SportParentApi api, AccountHelper accountHelper,
      RetryManager retryManager, LocalStorage localStorage) {
    return Preconditions.checkNotNullFromProvides(module.providesNotificationRepository$app_release(api, accountHelper, retryManager, localStorage));
  }
}
