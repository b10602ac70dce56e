/*
 * Supplies a TrainingRepository to the dependency graph by combining an API client and local
 * storage. The constructor stores the module and two providers. get() pulls one SportParentApi and
 * one LocalStorage from them and hands both to the static method, which asks the module for the
 * repository and rejects a null result. The factory holds no result, so every get() call repeats
 * that whole path.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.ui.training.repository.TrainingRepository;

public final class NetworkModule_ProvideTrainingRepository$app_releaseFactory implements Factory<TrainingRepository> {
  private final NetworkModule module;

  private final Provider<SportParentApi> apiProvider;

  private final Provider<LocalStorage> storageProvider;

  public NetworkModule_ProvideTrainingRepository$app_releaseFactory(NetworkModule module,
      Provider<SportParentApi> apiProvider, Provider<LocalStorage> storageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public TrainingRepository get() {
    // Java evaluates arguments left to right, so the API provider is queried before the storage
    // provider.
    return provideTrainingRepository$app_release(module, apiProvider.get(), storageProvider.get());
  }

  public static NetworkModule_ProvideTrainingRepository$app_releaseFactory create(
      NetworkModule module, Provider<SportParentApi> apiProvider,
      Provider<LocalStorage> storageProvider) {
    return new NetworkModule_ProvideTrainingRepository$app_releaseFactory(module, apiProvider, storageProvider);
  }

  public static TrainingRepository provideTrainingRepository$app_release(NetworkModule module,
      SportParentApi api, LocalStorage storage) {
    return Preconditions.checkNotNullFromProvides(module.provideTrainingRepository$app_release(api, storage));
  }
}
