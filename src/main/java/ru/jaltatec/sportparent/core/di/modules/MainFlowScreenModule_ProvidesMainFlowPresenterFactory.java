/*
 * Supplies a MainFlowPresenter by resolving a NotificationRepository from its provider and passing
 * it to MainFlowScreenModule.providesMainFlowPresenter. get() does the provider lookup and then
 * defers to the static providesMainFlowPresenter, which can also be called directly with a
 * repository already in hand. Nothing is cached here, so every get() returns whatever the module
 * method produces after a fresh provider lookup.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.domain.repository.notification.NotificationRepository;
import ru.jaltatec.sportparent.ui.main.MainFlowPresenter;

public final class MainFlowScreenModule_ProvidesMainFlowPresenterFactory implements Factory<MainFlowPresenter> {
    private final MainFlowScreenModule module;
    private final Provider<NotificationRepository> notificationRepositoryProvider;

    public MainFlowScreenModule_ProvidesMainFlowPresenterFactory(MainFlowScreenModule module, Provider<NotificationRepository> notificationRepositoryProvider) {
        this.module = module;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    @Override
    public MainFlowPresenter get() {
        return providesMainFlowPresenter(module, notificationRepositoryProvider.get());
    }

    public static MainFlowScreenModule_ProvidesMainFlowPresenterFactory create(MainFlowScreenModule module, Provider<NotificationRepository> notificationRepositoryProvider) {
        return new MainFlowScreenModule_ProvidesMainFlowPresenterFactory(module, notificationRepositoryProvider);
    }

    public static MainFlowPresenter providesMainFlowPresenter(MainFlowScreenModule instance, NotificationRepository notificationRepository) {
        // A null from the module method is turned into a NullPointerException here rather than
        // handed to the caller.
        return Preconditions.checkNotNullFromProvides(instance.providesMainFlowPresenter(notificationRepository));
    }
}
