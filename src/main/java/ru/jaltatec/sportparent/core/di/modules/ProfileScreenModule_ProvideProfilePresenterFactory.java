/*
 * Supplies a ProfilePresenter that ProfileScreenModule assembles from a ProfileRepository, a
 * RetryManager and an AccountHelper. The constructor only records the providers. Each get() call
 * resolves all three in that order and passes them through the static method, which calls the
 * module and enforces a non-null result.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.ui.profile.ProfilePresenter;
import ru.jaltatec.sportparent.ui.profile.ProfileRepository;

public final class ProfileScreenModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileScreenModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  public ProfileScreenModule_ProvideProfilePresenterFactory(ProfileScreenModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RetryManager> retryManagerProvider, Provider<AccountHelper> accountHelperProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.accountHelperProvider = accountHelperProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Nothing is cached: two get() calls make two module calls and six provider lookups, three
    // each.
    return provideProfilePresenter(module, profileRepositoryProvider.get(), retryManagerProvider.get(), accountHelperProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point that builds the factory from
   * the module and the three providers in one expression.
   */
  public static ProfileScreenModule_ProvideProfilePresenterFactory create(ProfileScreenModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RetryManager> retryManagerProvider, Provider<AccountHelper> accountHelperProvider) {
    return new ProfileScreenModule_ProvideProfilePresenterFactory(module, profileRepositoryProvider, retryManagerProvider, accountHelperProvider);
  }

  /**
   * The parameter order mirrors the module method: repository, retry manager, account helper. A
   * NullPointerException is raised here when the module yields null.
   */
  public static ProfilePresenter provideProfilePresenter(ProfileScreenModule module,
      ProfileRepository profileRepository, RetryManager retryManager,
      AccountHelper accountHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideProfilePresenter(profileRepository, retryManager, accountHelper));
  }
}
