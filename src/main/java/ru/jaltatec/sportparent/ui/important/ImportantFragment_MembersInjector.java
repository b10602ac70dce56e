/*
 * Injects five dependencies into an existing ImportantFragment: the base fragment's metrics
 * logger, a second MetricsLogger for the fragment's own logger field, an attachment logger, the
 * presenter, and a push-notification logger. The providers are captured once at construction. Each
 * injectMembers call then queries each provider exactly once, in a fixed order.
 */
package ru.jaltatec.sportparent.ui.important;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.AttachmentLogger;
import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.important.presenter.ImportantPresenter;

public final class ImportantFragment_MembersInjector implements MembersInjector<ImportantFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  /**
   * Kept apart from metricsLoggerProvider despite the identical type, so the inherited field and
   * the fragment's logger field are filled by independent providers and may hold different
   * instances.
   */
  private final Provider<MetricsLogger> loggerProvider;

  private final Provider<AttachmentLogger> attachmentLoggerProvider;

  private final Provider<ImportantPresenter> presenterProvider;

  private final Provider<PushNotificationLogger> pushNotificationLoggerProvider;

  public ImportantFragment_MembersInjector(Provider<MetricsLogger> metricsLoggerProvider,
      Provider<MetricsLogger> loggerProvider,
      Provider<AttachmentLogger> attachmentLoggerProvider,
      Provider<ImportantPresenter> presenterProvider,
      Provider<PushNotificationLogger> pushNotificationLoggerProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.loggerProvider = loggerProvider;
    this.attachmentLoggerProvider = attachmentLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.pushNotificationLoggerProvider = pushNotificationLoggerProvider;
  }

  /**
   * The parameter order here and in the constructor must line up. Two parameters share the type
   * Provider<MetricsLogger>, so swapping them would still compile but cross the two logger fields.
   */
  public static MembersInjector<ImportantFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider, Provider<MetricsLogger> loggerProvider,
      Provider<AttachmentLogger> attachmentLoggerProvider,
      Provider<ImportantPresenter> presenterProvider,
      Provider<PushNotificationLogger> pushNotificationLoggerProvider) {
    return new ImportantFragment_MembersInjector(metricsLoggerProvider, loggerProvider, attachmentLoggerProvider, presenterProvider, pushNotificationLoggerProvider);
  }

  @Override
  public void injectMembers(ImportantFragment instance) {
    // The inherited field is set first through the base fragment's injector. The fragment's own
    // four fields follow, each from a single get() on its provider.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAttachmentLogger(instance, attachmentLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPushNotificationLogger(instance, pushNotificationLoggerProvider.get());
  }

  /**
   * Writes the fragment's own logger field, which is separate from the inherited metrics logger
   * set at the start of injectMembers.
   */
  public static void injectLogger(ImportantFragment instance, MetricsLogger logger) {
    instance.logger = logger;
  }

  public static void injectAttachmentLogger(ImportantFragment instance,
      AttachmentLogger attachmentLogger) {
    instance.attachmentLogger = attachmentLogger;
  }

  /**
   * Public static setter, so the presenter can be assigned without an injector; the field must be
   * accessible from this package.
   */
  public static void injectPresenter(ImportantFragment instance, ImportantPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPushNotificationLogger(ImportantFragment instance,
      PushNotificationLogger pushNotificationLogger) {
    instance.pushNotificationLogger = pushNotificationLogger;
  }
}
