/*
 * Supplies a DeviceIdProvider that SystemModule builds from the application Context. get()
 * resolves the context and forwards it to the static method, which asks the module for the
 * provider and turns a null return into a NullPointerException.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.data.DeviceIdProvider;

public final class SystemModule_ProvideDeviceIdProvider$app_releaseFactory implements Factory<DeviceIdProvider> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  public SystemModule_ProvideDeviceIdProvider$app_releaseFactory(SystemModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public DeviceIdProvider get() {
    // Nothing is cached here, so repeated get() calls repeat the module call rather than reuse the
    // first DeviceIdProvider.
    return provideDeviceIdProvider$app_release(module, applicationContextProvider.get());
  }

  public static SystemModule_ProvideDeviceIdProvider$app_releaseFactory create(SystemModule module,
      Provider<Context> applicationContextProvider) {
    return new SystemModule_ProvideDeviceIdProvider$app_releaseFactory(module, applicationContextProvider);
  }

  /**
   * Usable directly with an existing Context, with the same null check.
   */
  public static DeviceIdProvider provideDeviceIdProvider$app_release(SystemModule module,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceIdProvider$app_release(applicationContext));
  }
}
