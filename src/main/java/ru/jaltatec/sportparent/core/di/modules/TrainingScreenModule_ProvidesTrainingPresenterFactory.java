/*
 * Creates the TrainingPresenter for a Dagger object graph from three collaborators: a
 * TrainingRepository, an AccountHelper and a RetryManager. Unlike the SystemModule factories, it
 * delegates to a TrainingScreenModule instance. get resolves all three providers and hands the
 * results to that module. create wires the factory from providers, and the static
 * providesTrainingPresenter does the same work with values that are already resolved.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.ui.training.TrainingPresenter;
import ru.jaltatec.sportparent.ui.training.repository.TrainingRepository;

public final class TrainingScreenModule_ProvidesTrainingPresenterFactory implements Factory<TrainingPresenter> {
  private final TrainingScreenModule module;

  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public TrainingScreenModule_ProvidesTrainingPresenterFactory(TrainingScreenModule module,
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public TrainingPresenter get() {
    // Every get resolves the repository, account helper and retry manager providers, in that
    // order, before calling the module.
    return providesTrainingPresenter(module, trainingRepositoryProvider.get(), accountHelperProvider.get(), retryManagerProvider.get());
  }

  public static TrainingScreenModule_ProvidesTrainingPresenterFactory create(
      TrainingScreenModule module, Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
    return new TrainingScreenModule_ProvidesTrainingPresenterFactory(module, trainingRepositoryProvider, accountHelperProvider, retryManagerProvider);
  }

  public static TrainingPresenter providesTrainingPresenter(TrainingScreenModule module,
      TrainingRepository trainingRepository, AccountHelper accountHelper,
      RetryManager retryManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null presenter,
    // so this method never returns null.
    return Preconditions.checkNotNullFromProvides(module.providesTrainingPresenter(trainingRepository, accountHelper, retryManager));
  }
}
