/*
 * Builds MainFlowPresenter through its constructor rather than by filling fields. get asks the
 * stored Provider for a NotificationRepository and passes it to newInstance, so each get call
 * returns a new presenter.
 */
package ru.jaltatec.sportparent.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.sportparent.domain.repository.notification.NotificationRepository;

public final class MainFlowPresenter_Factory implements Factory<MainFlowPresenter> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public MainFlowPresenter_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public MainFlowPresenter get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static MainFlowPresenter_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new MainFlowPresenter_Factory(notificationRepositoryProvider);
  }

  /**
   * The direct construction path, usable when a repository is already at hand and no Provider is
   * involved.
   */
  public static MainFlowPresenter newInstance(NotificationRepository notificationRepository) {
    return new MainFlowPresenter(notificationRepository);
  }
}
