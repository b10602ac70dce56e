/*
 * Injects a CompetitionFragment with the MetricsLogger its base class holds, its
 * CompetitionPresenter and a PushNotificationLogger. The three providers are kept from
 * construction. injectMembers asks each for one value per call, in that order, and assigns the
 * inherited logger through the BaseFragment_MembersInjector setter and the other two through local
 * static setters.
 */
package ru.jaltatec.sportparent.ui.competition;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class CompetitionFragment_MembersInjector implements MembersInjector<CompetitionFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  private final Provider<CompetitionPresenter> presenterProvider;

  /**
   * Feeds the pushNotificationLogger field, the only value here with no counterpart in the base
   * fragment.
   */
  private final Provider<PushNotificationLogger> pushNotificationLoggerProvider;

  public CompetitionFragment_MembersInjector(Provider<MetricsLogger> metricsLoggerProvider,
      Provider<CompetitionPresenter> presenterProvider,
      Provider<PushNotificationLogger> pushNotificationLoggerProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.pushNotificationLoggerProvider = pushNotificationLoggerProvider;
  }

  public static MembersInjector<CompetitionFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<CompetitionPresenter> presenterProvider,
      Provider<PushNotificationLogger> pushNotificationLoggerProvider) {
    return new CompetitionFragment_MembersInjector(metricsLoggerProvider, presenterProvider,
        pushNotificationLoggerProvider);
  }

  @Override
  public void injectMembers(CompetitionFragment instance) {
    // Base-class field first, then the fragment's own fields, so the inherited logger is in place
    // before the presenter and push logger are set.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPushNotificationLogger(instance, pushNotificationLoggerProvider.get());
  }

  public static void injectPresenter(CompetitionFragment instance, CompetitionPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Direct field write, so pushNotificationLogger must not be private.
   */
  public static void injectPushNotificationLogger(CompetitionFragment instance,
      PushNotificationLogger pushNotificationLogger) {
    instance.pushNotificationLogger = pushNotificationLogger;
  }
}
