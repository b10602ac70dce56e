/*
 * Supplies an ItemDecorator to a Dagger object graph from nothing but the application Context,
 * leaving construction to SystemModule.providesItemDecorator$app_release. create stores the module
 * and the provider, and get resolves the context and calls the static method.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.ui.base.ItemDecorator;

public final class SystemModule_ProvidesItemDecorator$app_releaseFactory implements Factory<ItemDecorator> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  public SystemModule_ProvidesItemDecorator$app_releaseFactory(SystemModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ItemDecorator get() {
    // Each get resolves the context provider again before delegating.
    return providesItemDecorator$app_release(module, applicationContextProvider.get());
  }

  public static SystemModule_ProvidesItemDecorator$app_releaseFactory create(SystemModule module,
      Provider<Context> applicationContextProvider) {
    return new SystemModule_ProvidesItemDecorator$app_releaseFactory(module, applicationContextProvider);
  }

  public static ItemDecorator providesItemDecorator$app_release(SystemModule module,
      Context applicationContext) {
    // checkNotNullFromProvides turns a null decorator from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesItemDecorator$app_release(applicationContext));
  }
}
