/*
 * Supplies SharedPreferences to a Dagger object graph, built only from the application Context
 * that SystemModule.provideSharedPreferences$app_release receives. get resolves the context
 * provider and delegates to the static method, which can also be called directly.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_ProvideSharedPreferences$app_releaseFactory implements Factory<SharedPreferences> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  public SystemModule_ProvideSharedPreferences$app_releaseFactory(SystemModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context provider is resolved on every get. Whether the same preferences object comes
    // back each time is up to the module method.
    return provideSharedPreferences$app_release(module, applicationContextProvider.get());
  }

  public static SystemModule_ProvideSharedPreferences$app_releaseFactory create(SystemModule module,
      Provider<Context> applicationContextProvider) {
    return new SystemModule_ProvideSharedPreferences$app_releaseFactory(module, applicationContextProvider);
  }

  public static SharedPreferences provideSharedPreferences$app_release(SystemModule module,
      Context applicationContext) {
    // Fails with NullPointerException if the module yields null preferences.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences$app_release(applicationContext));
  }
}
