/*
 * Supplies an AchievementsSubjectPresenter by passing a repository, an account helper and a retry
 * manager to AchievementSubjectScreenModule. The three Provider fields are stored at construction
 * and resolved only inside get(), so building this factory creates none of those dependencies.
 * get() delegates to the static method, which enforces a non-null result. Whether each call yields
 * a new presenter depends on the module method and any caching wrapper.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementsSubjectPresenter;
import ru.jaltatec.sportparent.ui.achievementsSubject.repository.AchievementsSubjectRepository;

public final class AchievementSubjectScreenModule_ProvidesAchievementSubjectPresenterFactory implements Factory<AchievementsSubjectPresenter> {
  /**
   * The module whose provider method actually constructs the presenter.
   */
  private final AchievementSubjectScreenModule module;

  private final Provider<AchievementsSubjectRepository> repositoryProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public AchievementSubjectScreenModule_ProvidesAchievementSubjectPresenterFactory(
      AchievementSubjectScreenModule module,
      Provider<AchievementsSubjectRepository> repositoryProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public AchievementsSubjectPresenter get() {
    // Resolves the providers in argument order (repository, account helper, retry manager) before
    // asking the module for the presenter.
    return providesAchievementSubjectPresenter(module, repositoryProvider.get(), accountHelperProvider.get(), retryManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; holds no state of its own.
   */
  public static AchievementSubjectScreenModule_ProvidesAchievementSubjectPresenterFactory create(
      AchievementSubjectScreenModule module,
      Provider<AchievementsSubjectRepository> repositoryProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
    return new AchievementSubjectScreenModule_ProvidesAchievementSubjectPresenterFactory(module, repositoryProvider, accountHelperProvider, retryManagerProvider);
  }

  public static AchievementsSubjectPresenter providesAchievementSubjectPresenter(
      AchievementSubjectScreenModule instance, AchievementsSubjectRepository repository,
      AccountHelper accountHelper, RetryManager retryManager) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAchievementSubjectPresenter(repository, accountHelper, retryManager));
  }
}
