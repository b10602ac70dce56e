/*
 * Supplies an AttachmentLogger that SystemModule builds from the application Context and
 * LocalStorage. get() resolves the context, then the storage, and forwards both to the static
 * method. That method calls the module and throws NullPointerException on a null result.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.AttachmentLogger;
import ru.jaltatec.sportparent.core.storage.LocalStorage;

public final class SystemModule_ProvideAttachmentLoggerFactory implements Factory<AttachmentLogger> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<LocalStorage> storageProvider;

  public SystemModule_ProvideAttachmentLoggerFactory(SystemModule module,
      Provider<Context> applicationContextProvider, Provider<LocalStorage> storageProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AttachmentLogger get() {
    // No result is kept, so each call resolves both dependencies and asks the module for a logger
    // again.
    return provideAttachmentLogger(module, applicationContextProvider.get(), storageProvider.get());
  }

  public static SystemModule_ProvideAttachmentLoggerFactory create(SystemModule module,
      Provider<Context> applicationContextProvider, Provider<LocalStorage> storageProvider) {
    return new SystemModule_ProvideAttachmentLoggerFactory(module, applicationContextProvider, storageProvider);
  }

  /**
   * Takes resolved arguments, so a logger can be produced without a factory instance; the null
   * check still applies.
   */
  public static AttachmentLogger provideAttachmentLogger(SystemModule module,
      Context applicationContext, LocalStorage storage) {
    return Preconditions.checkNotNullFromProvides(module.provideAttachmentLogger(applicationContext, storage));
  }
}
