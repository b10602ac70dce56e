/*
 * Constructs CompetitionRepositoryImpl directly through its constructor, with no module in
 * between, from a SportParentApi, an AccountHelper and a RetryManager. get resolves the three
 * providers and passes them to newInstance. create builds the factory from providers for the
 * object graph.
 */
package ru.jaltatec.sportparent.core.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;

public final class CompetitionRepositoryImpl_Factory implements Factory<CompetitionRepositoryImpl> {
  private final Provider<SportParentApi> apiProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public CompetitionRepositoryImpl_Factory(Provider<SportParentApi> apiProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<RetryManager> retryManagerProvider) {
    this.apiProvider = apiProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public CompetitionRepositoryImpl get() {
    // Each get resolves all three providers and calls the constructor again, so this factory keeps
    // no instance between calls.
    return newInstance(apiProvider.get(), accountHelperProvider.get(), retryManagerProvider.get());
  }

  public static CompetitionRepositoryImpl_Factory create(Provider<SportParentApi> apiProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<RetryManager> retryManagerProvider) {
    return new CompetitionRepositoryImpl_Factory(apiProvider, accountHelperProvider, retryManagerProvider);
  }

  public static CompetitionRepositoryImpl newInstance(SportParentApi api,
      AccountHelper accountHelper, RetryManager retryManager) {
    // No null check is made here, since a constructor cannot return null.
    return new CompetitionRepositoryImpl(api, accountHelper, retryManager);
  }
}
