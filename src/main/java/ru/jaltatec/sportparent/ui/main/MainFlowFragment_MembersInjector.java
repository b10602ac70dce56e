/*
 * Supplies a MainFlowFragment with its dependencies by assigning fields. injectMembers first sets
 * the base fragment's metrics logger through BaseFragment_MembersInjector, then the fragment's
 * MainFlowPresenter. Both values are requested from their providers only when injection runs, and
 * each call draws them again.
 */
package ru.jaltatec.sportparent.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class MainFlowFragment_MembersInjector implements MembersInjector<MainFlowFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  private final Provider<MainFlowPresenter> presenterProvider;

  public MainFlowFragment_MembersInjector(Provider<MetricsLogger> metricsLoggerProvider,
      Provider<MainFlowPresenter> presenterProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainFlowFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<MainFlowPresenter> presenterProvider) {
    return new MainFlowFragment_MembersInjector(metricsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainFlowFragment instance) {
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A static setter that writes one field; it lets the presenter be set without a Provider, and
   * the field must not be private.
   */
  public static void injectPresenter(MainFlowFragment instance, MainFlowPresenter presenter) {
    instance.presenter = presenter;
  }
}
