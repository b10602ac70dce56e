/*
 * Supplies a DataStore<Preferences> that SystemModule creates from the application Context. get()
 * resolves the context and passes it to the static method, which calls the module and throws
 * NullPointerException if the module returns null.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_ProvideDataStore$app_releaseFactory implements Factory<DataStore<Preferences>> {
  private final SystemModule module;

  /**
   * This is the only dependency, so the module receives nothing but this Context.
   */
  private final Provider<Context> applicationContextProvider;

  public SystemModule_ProvideDataStore$app_releaseFactory(SystemModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The factory holds no instance, so each call asks the module again for a DataStore.
    return provideDataStore$app_release(module, applicationContextProvider.get());
  }

  public static SystemModule_ProvideDataStore$app_releaseFactory create(SystemModule module,
      Provider<Context> applicationContextProvider) {
    return new SystemModule_ProvideDataStore$app_releaseFactory(module, applicationContextProvider);
  }

  public static DataStore<Preferences> provideDataStore$app_release(SystemModule module,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(module.provideDataStore$app_release(applicationContext));
  }
}
