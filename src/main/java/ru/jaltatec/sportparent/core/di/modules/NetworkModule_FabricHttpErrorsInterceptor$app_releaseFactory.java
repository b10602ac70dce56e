/*
 * Wraps NetworkModule.fabricHttpErrorsInterceptor$app_release as an Interceptor factory with no
 * inputs of its own; get() and create() only carry the module instance through to the static
 * method.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory
        implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {  return fabricHttpErrorsInterceptor$app_release(module);  }

  public static NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory
  create(NetworkModule module) {
    return new NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory(module);
  }

  /**
   * Fails with a NullPointerException if the module returns null, so callers of get() never
   * receive null.
   */
  public static Interceptor fabricHttpErrorsInterceptor$app_release(NetworkModule instance) {  return Preconditions.checkNotNullFromProvides(instance.fabricHttpErrorsInterceptor$app_release());  }
}
