/*
 * Fills the dependency fields of an existing CompetitionInfoFragment from two Dagger providers:
 * the metrics logger field declared on the base fragment, and the fragment's own presenter field.
 * The providers are stored once, through create or the constructor. Each injectMembers call then
 * pulls one fresh value from each provider.
 */
package ru.jaltatec.sportparent.ui.competition.tab.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class CompetitionInfoFragment_MembersInjector implements MembersInjector<CompetitionInfoFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  /**
   * Queried once per injectMembers call; whether the same presenter comes back each time is up to
   * the provider, not this class.
   */
  private final Provider<CompetitionInfoPresenter> presenterProvider;

  public CompetitionInfoFragment_MembersInjector(Provider<MetricsLogger> metricsLoggerProvider,
      Provider<CompetitionInfoPresenter> presenterProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CompetitionInfoFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<CompetitionInfoPresenter> presenterProvider) {
    return new CompetitionInfoFragment_MembersInjector(metricsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompetitionInfoFragment instance) {
    // The base-class field is assigned through the base fragment's own static injector before the
    // subclass field is set.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so a presenter can be placed into a fragment directly without building an
   * injector; the presenter field must be visible to this package for the assignment to compile.
   */
  public static void injectPresenter(CompetitionInfoFragment instance,
      CompetitionInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
