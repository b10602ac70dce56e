/*
 * Supplies an AchievementsPresenter by calling the module's provider method with a repository, an
 * account helper and a retry manager, each resolved from its own Provider. Only providers are
 * stored, and each get() resolves all three before calling the module. Nothing is cached here, so
 * any reuse comes from a wrapper such as DoubleCheck placed around this factory.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.data.AchievementRepository;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.ui.achievements.presenter.AchievementsPresenter;

public final class AchievementScreenModule_ProvidesAchievmentPresenterFactory implements Factory<AchievementsPresenter> {
  private final AchievementScreenModule module;

  private final Provider<AchievementRepository> repositoryProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public AchievementScreenModule_ProvidesAchievmentPresenterFactory(AchievementScreenModule module,
      Provider<AchievementRepository> repositoryProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public AchievementsPresenter get() {
    // Resolves repository, account helper, then retry manager on every call; each get() may
    // therefore trigger construction of those dependencies.
    return providesAchievmentPresenter(module, repositoryProvider.get(), accountHelperProvider.get(), retryManagerProvider.get());
  }

  /**
   * Same as the constructor, kept for callers that wire the graph through static create() calls.
   */
  public static AchievementScreenModule_ProvidesAchievmentPresenterFactory create(
      AchievementScreenModule module, Provider<AchievementRepository> repositoryProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
    return new AchievementScreenModule_ProvidesAchievmentPresenterFactory(module, repositoryProvider, accountHelperProvider, retryManagerProvider);
  }

  public static AchievementsPresenter providesAchievmentPresenter(
      AchievementScreenModule instance, AchievementRepository repository, AccountHelper accountHelper,
      RetryManager retryManager) {
    // Throws a NullPointerException if the module method returns null, so a null presenter never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesAchievmentPresenter(repository, accountHelper, retryManager));
  }
}
