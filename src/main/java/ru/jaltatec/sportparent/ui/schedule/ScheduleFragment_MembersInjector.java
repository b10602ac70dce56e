/*
 * Fills a ScheduleFragment with five dependencies. The base fragment's metrics logger is set first
 * through BaseFragment_MembersInjector, followed by the fragment's own logger, date formatter,
 * presenter and attachment logger in that sequence. Every value is drawn from its Provider inside
 * injectMembers and assigned directly to a field, so nothing is resolved when the injector is
 * built.
 */
package ru.jaltatec.sportparent.ui.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.AttachmentLogger;
import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.utils.DateFormatter;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  /**
   * A second MetricsLogger provider that feeds the fragment's own logger field, kept apart from
   * the base-class one. The two values come from separate get calls, so whether they are the same
   * object depends on the bindings behind them.
   */
  private final Provider<MetricsLogger> loggerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<SchedulePresenter> presenterProvider;

  private final Provider<AttachmentLogger> attachmentLoggerProvider;

  /**
   * The first two parameters share the type Provider<MetricsLogger>, so swapping them still
   * compiles but sends each logger to the other field. Keep the order: base logger first, then
   * fragment logger.
   */
  public ScheduleFragment_MembersInjector(Provider<MetricsLogger> metricsLoggerProvider,
      Provider<MetricsLogger> loggerProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<SchedulePresenter> presenterProvider,
      Provider<AttachmentLogger> attachmentLoggerProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.loggerProvider = loggerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.presenterProvider = presenterProvider;
    this.attachmentLoggerProvider = attachmentLoggerProvider;
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider, Provider<MetricsLogger> loggerProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<SchedulePresenter> presenterProvider,
      Provider<AttachmentLogger> attachmentLoggerProvider) {
    return new ScheduleFragment_MembersInjector(metricsLoggerProvider, loggerProvider, dateFormatterProvider, presenterProvider, attachmentLoggerProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAttachmentLogger(instance, attachmentLoggerProvider.get());
  }

  public static void injectLogger(ScheduleFragment instance, MetricsLogger logger) {
    instance.logger = logger;
  }

  public static void injectDateFormatter(ScheduleFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectPresenter(ScheduleFragment instance, SchedulePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAttachmentLogger(ScheduleFragment instance,
      AttachmentLogger attachmentLogger) {
    instance.attachmentLogger = attachmentLogger;
  }
}
