/*
 * Builds a PushNotificationLogger for a Dagger object graph. get pulls a Context and a
 * LocalStorage from the stored providers and passes them to
 * SystemModule.providePushNotificationLogger. The static providePushNotificationLogger makes the
 * same call for callers that already hold both values.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger;
import ru.jaltatec.sportparent.core.storage.LocalStorage;

public final class SystemModule_ProvidePushNotificationLoggerFactory implements Factory<PushNotificationLogger> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<LocalStorage> storageProvider;

  public SystemModule_ProvidePushNotificationLoggerFactory(SystemModule module,
      Provider<Context> applicationContextProvider, Provider<LocalStorage> storageProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PushNotificationLogger get() {
    // The providers are queried on every get, the context before the storage, because Java
    // evaluates arguments left to right.
    return providePushNotificationLogger(module, applicationContextProvider.get(), storageProvider.get());
  }

  public static SystemModule_ProvidePushNotificationLoggerFactory create(SystemModule module,
      Provider<Context> applicationContextProvider, Provider<LocalStorage> storageProvider) {
    return new SystemModule_ProvidePushNotificationLoggerFactory(module, applicationContextProvider, storageProvider);
  }

  public static PushNotificationLogger providePushNotificationLogger(SystemModule module,
      Context applicationContext, LocalStorage storage) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // logger fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(module.providePushNotificationLogger(applicationContext, storage));
  }
}
