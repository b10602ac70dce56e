/*
 * Supplies a Locale that SystemModule derives from the application Context. get() resolves the
 * context and calls the static method, which asks the module for the locale and throws
 * NullPointerException if the module returns null.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class SystemModule_ProvideLocale$app_releaseFactory implements Factory<Locale> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  public SystemModule_ProvideLocale$app_releaseFactory(SystemModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Locale get() {
    // The locale is fetched from the module on every call rather than stored, so a later call
    // reflects whatever the module returns at that time.
    return provideLocale$app_release(module, applicationContextProvider.get());
  }

  public static SystemModule_ProvideLocale$app_releaseFactory create(SystemModule module,
      Provider<Context> applicationContextProvider) {
    return new SystemModule_ProvideLocale$app_releaseFactory(module, applicationContextProvider);
  }

  public static Locale provideLocale$app_release(SystemModule module, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(module.provideLocale$app_release(applicationContext));
  }
}
