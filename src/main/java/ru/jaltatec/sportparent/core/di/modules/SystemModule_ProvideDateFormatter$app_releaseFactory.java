/*
 * Supplies a DateFormatter that SystemModule builds from a Locale. get() resolves the locale from
 * its provider and passes it to the static method, which calls the module and throws
 * NullPointerException if the module returns null.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.DateFormatter;

public final class SystemModule_ProvideDateFormatter$app_releaseFactory implements Factory<DateFormatter> {
  private final SystemModule module;

  private final Provider<Locale> localeProvider;

  public SystemModule_ProvideDateFormatter$app_releaseFactory(SystemModule module,
      Provider<Locale> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormatter get() {
    // The Locale is looked up on every call, so each DateFormatter gets whatever locale the
    // provider returns at that moment.
    return provideDateFormatter$app_release(module, localeProvider.get());
  }

  public static SystemModule_ProvideDateFormatter$app_releaseFactory create(SystemModule module,
      Provider<Locale> localeProvider) {
    return new SystemModule_ProvideDateFormatter$app_releaseFactory(module, localeProvider);
  }

  public static DateFormatter provideDateFormatter$app_release(SystemModule module,
      Locale locale) {
    return Preconditions.checkNotNullFromProvides(module.provideDateFormatter$app_release(locale));
  }
}
