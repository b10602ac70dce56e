/*
 * Supplies LocalStorage that SystemModule builds from two storage backends, a preferences
 * DataStore and SharedPreferences. get() resolves the DataStore first, then the SharedPreferences,
 * and passes both to the static method. That method calls the module and throws
 * NullPointerException when the module returns null.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.storage.LocalStorage;

public final class SystemModule_ProvideLocalStorage$app_releaseFactory implements Factory<LocalStorage> {
  private final SystemModule module;

  /**
   * Declared with the full generic type DataStore<Preferences>. Dagger keys bindings by type, so a
   * DataStore with another element type would be a separate binding.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SystemModule_ProvideLocalStorage$app_releaseFactory(SystemModule module,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalStorage get() {
    // Both backends are resolved on every call, and the factory keeps no LocalStorage between
    // calls.
    return provideLocalStorage$app_release(module, dataStoreProvider.get(), sharedPreferencesProvider.get());
  }

  public static SystemModule_ProvideLocalStorage$app_releaseFactory create(SystemModule module,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SystemModule_ProvideLocalStorage$app_releaseFactory(module, dataStoreProvider, sharedPreferencesProvider);
  }

  public static LocalStorage provideLocalStorage$app_release(SystemModule module,
      DataStore<Preferences> dataStore, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalStorage$app_release(dataStore, sharedPreferences));
  }
}
