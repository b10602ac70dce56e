/*
 * Gives a PushNotificationService that already exists its notification repository and
 * push-notification logger by assigning fields directly. injectMembers takes one value from each
 * Provider, the repository first and then the logger, and has no base-class step. Each injection
 * call draws new values from the providers.
 */
package ru.jaltatec.sportparent.ui.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger;
import ru.jaltatec.sportparent.domain.repository.notification.NotificationRepository;

public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PushNotificationLogger> pushNotificationLoggerProvider;

  /**
   * Both providers are stored as given and read only inside injectMembers, so building the
   * injector resolves no dependency.
   */
  public PushNotificationService_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PushNotificationLogger> pushNotificationLoggerProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.pushNotificationLoggerProvider = pushNotificationLoggerProvider;
  }

  public static MembersInjector<PushNotificationService> create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PushNotificationLogger> pushNotificationLoggerProvider) {
    return new PushNotificationService_MembersInjector(notificationRepositoryProvider, pushNotificationLoggerProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectPushNotificationLogger(instance, pushNotificationLoggerProvider.get());
  }

  /**
   * Each static setter assigns a single field and can be called alone, setting one dependency
   * without touching the other.
   */
  public static void injectNotificationRepository(PushNotificationService instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectPushNotificationLogger(PushNotificationService instance,
      PushNotificationLogger pushNotificationLogger) {
    instance.pushNotificationLogger = pushNotificationLogger;
  }
}
