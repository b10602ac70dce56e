/*
 * Supplies a SchedulePresenter that ScheduleScreenModule builds from a ScheduleRepository, an
 * AccountHelper and a RetryManager. get() asks each provider for its value in that order, so the
 * repository is resolved before the account helper and the retry manager. All three then go to the
 * static method, which calls the module and throws NullPointerException if the module returns
 * null.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.domain.repository.schedule.ScheduleRepository;
import ru.jaltatec.sportparent.ui.schedule.SchedulePresenter;

public final class ScheduleScreenModule_ProvideSchedulePresenterFactory implements Factory<SchedulePresenter> {
  private final ScheduleScreenModule module;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<RetryManager> retryManagerProvider;

  /**
   * Only stores references. A provider that would fail is not touched until the first get() call.
   */
  public ScheduleScreenModule_ProvideSchedulePresenterFactory(ScheduleScreenModule module,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public SchedulePresenter get() {
    return provideSchedulePresenter(module, scheduleRepositoryProvider.get(), accountHelperProvider.get(), retryManagerProvider.get());
  }

  public static ScheduleScreenModule_ProvideSchedulePresenterFactory create(
      ScheduleScreenModule module, Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
    return new ScheduleScreenModule_ProvideSchedulePresenterFactory(module, scheduleRepositoryProvider, accountHelperProvider, retryManagerProvider);
  }

  /**
   * The argument order differs from the profile presenter's: here the account helper comes before
   * the retry manager, matching this module method's signature.
   */
  public static SchedulePresenter provideSchedulePresenter(ScheduleScreenModule module,
      ScheduleRepository scheduleRepository, AccountHelper accountHelper,
      RetryManager retryManager) {
    return Preconditions.checkNotNullFromProvides(module.provideSchedulePresenter(scheduleRepository, accountHelper, retryManager));
  }
}
