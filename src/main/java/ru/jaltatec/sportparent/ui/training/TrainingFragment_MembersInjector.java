/*
 * Assigns a TrainingFragment's five dependencies from providers held by the injector: metrics
 * logger, presenter, date formatter, letter avatar and attachment logger. create and the
 * constructor only store the providers. injectMembers takes one value from each provider and
 * writes it into the fragment. The metrics logger is set through BaseFragment_MembersInjector's
 * static method, and the other four through this class's own static setters.
 */
package ru.jaltatec.sportparent.ui.training;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.AttachmentLogger;
import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.utils.DateFormatter;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class TrainingFragment_MembersInjector implements MembersInjector<TrainingFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  private final Provider<TrainingPresenter> presenterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<LetterAvatar> letterAvatarProvider;

  private final Provider<AttachmentLogger> attachmentLoggerProvider;

  /**
   * The five providers are stored unchanged and none is called here, so no dependency is obtained
   * until injectMembers runs.
   */
  public TrainingFragment_MembersInjector(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<TrainingPresenter> presenterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LetterAvatar> letterAvatarProvider,
      Provider<AttachmentLogger> attachmentLoggerProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.letterAvatarProvider = letterAvatarProvider;
    this.attachmentLoggerProvider = attachmentLoggerProvider;
  }

  public static MembersInjector<TrainingFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<TrainingPresenter> presenterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LetterAvatar> letterAvatarProvider,
      Provider<AttachmentLogger> attachmentLoggerProvider) {
    // Arguments are passed in the constructor's parameter order; since each provider has a
    // distinct type, putting them in the wrong order fails to compile.
    return new TrainingFragment_MembersInjector(metricsLoggerProvider, presenterProvider, dateFormatterProvider, letterAvatarProvider, attachmentLoggerProvider);
  }

  @Override
  public void injectMembers(TrainingFragment instance) {
    // get() is called once per provider on each injection, so a provider that builds new objects
    // gives every injected fragment its own instances.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectLetterAvatar(instance, letterAvatarProvider.get());
    injectAttachmentLogger(instance, attachmentLoggerProvider.get());
  }

  /**
   * Like the other static setters, this writes the non-private field directly and needs no
   * provider, so a caller can supply any TrainingPresenter, such as a test double.
   */
  public static void injectPresenter(TrainingFragment instance, TrainingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDateFormatter(TrainingFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectLetterAvatar(TrainingFragment instance, LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }

  public static void injectAttachmentLogger(TrainingFragment instance,
      AttachmentLogger attachmentLogger) {
    instance.attachmentLogger = attachmentLogger;
  }
}
