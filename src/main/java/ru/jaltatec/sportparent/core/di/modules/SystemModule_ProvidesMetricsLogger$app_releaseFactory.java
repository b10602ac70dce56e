/*
 * Builds a MetricsLogger for a Dagger object graph from an application Context and a LocalStorage,
 * the same pair of inputs the push notification logger factory takes. get resolves both providers
 * and delegates to the static providesMetricsLogger$app_release, which calls the module method of
 * the same name.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.storage.LocalStorage;

public final class SystemModule_ProvidesMetricsLogger$app_releaseFactory implements Factory<MetricsLogger> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<LocalStorage> storageProvider;

  public SystemModule_ProvidesMetricsLogger$app_releaseFactory(SystemModule module,
      Provider<Context> applicationContextProvider, Provider<LocalStorage> storageProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MetricsLogger get() {
    // Arguments are evaluated left to right, so on each call the context provider is queried
    // before the storage provider.
    return providesMetricsLogger$app_release(module, applicationContextProvider.get(), storageProvider.get());
  }

  public static SystemModule_ProvidesMetricsLogger$app_releaseFactory create(SystemModule module,
      Provider<Context> applicationContextProvider, Provider<LocalStorage> storageProvider) {
    return new SystemModule_ProvidesMetricsLogger$app_releaseFactory(module, applicationContextProvider, storageProvider);
  }

  public static MetricsLogger providesMetricsLogger$app_release(SystemModule module,
      Context applicationContext, LocalStorage storage) {
    // A null MetricsLogger from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesMetricsLogger$app_release(applicationContext, storage));
  }
}
