/*
 * Supplies a LetterAvatar that SystemModule builds from the application Context. get() resolves
 * the context and calls the static method, which delegates to the module and throws
 * NullPointerException if the module returns null.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.utils.LetterAvatar;

/**
 * As a Factory, it can be passed wherever a Provider<LetterAvatar> is expected. Each get() runs
 * the module method once and returns that result without keeping it.
 */
public final class SystemModule_ProvideLetterAvatar$app_releaseFactory implements Factory<LetterAvatar> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  public SystemModule_ProvideLetterAvatar$app_releaseFactory(SystemModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LetterAvatar get() {
    return provideLetterAvatar$app_release(module, applicationContextProvider.get());
  }

  public static SystemModule_ProvideLetterAvatar$app_releaseFactory create(SystemModule module,
      Provider<Context> applicationContextProvider) {
    return new SystemModule_ProvideLetterAvatar$app_releaseFactory(module, applicationContextProvider);
  }

  public static LetterAvatar provideLetterAvatar$app_release(SystemModule module,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(module.provideLetterAvatar$app_release(applicationContext));
  }
}
