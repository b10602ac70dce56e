/*
 * Sets the metricsLogger field of a BaseFragment from a stored Provider of MetricsLogger. Its
 * static injectMetricsLogger is also called by the injectors of fragment subclasses to fill this
 * inherited field before their own fields.
 */
package ru.jaltatec.sportparent.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  public BaseFragment_MembersInjector(Provider<MetricsLogger> metricsLoggerProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider) {
    return new BaseFragment_MembersInjector(metricsLoggerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMetricsLogger(instance, metricsLoggerProvider.get());
  }

  /**
   * Public and static so injectors in other packages can set the inherited field; metricsLogger
   * must be reachable from this package.
   */
  public static void injectMetricsLogger(BaseFragment instance, MetricsLogger metricsLogger) {
    instance.metricsLogger = metricsLogger;
  }
}
