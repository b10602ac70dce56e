/*
 * Supplies the SportParentApi by passing a Retrofit instance to the module. get() resolves
 * Retrofit, and the static method calls the module and throws NullPointerException if the module
 * returns null.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.jaltatec.sportparent.core.network.main.SportParentApi;

public final class NetworkModule_ProvidesAppApi$app_releaseFactory implements Factory<SportParentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAppApi$app_releaseFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SportParentApi get() {
    return providesAppApi$app_release(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAppApi$app_releaseFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAppApi$app_releaseFactory(module, retrofitProvider);
  }

  /**
   * Takes an already resolved Retrofit, so a caller holding one can obtain the API without
   * building a factory or provider.
   */
  public static SportParentApi providesAppApi$app_release(NetworkModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providesAppApi$app_release(retrofit));
  }
}
