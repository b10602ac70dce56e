/*
 * Fills the dependency fields of an existing CompetitionMainInfoFragment: the metrics logger that
 * belongs to the base fragment, and the fragment's own presenter. Both providers are captured at
 * construction. On each injectMembers call, each provider is queried exactly once, the base field
 * first.
 */
package ru.jaltatec.sportparent.ui.competition.tab.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class CompetitionMainInfoFragment_MembersInjector implements MembersInjector<CompetitionMainInfoFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  /**
   * Queried on every injectMembers call, so injecting the same fragment twice replaces its
   * presenter with whatever the provider returns the second time.
   */
  private final Provider<CompetitionMainInfoPresenter> presenterProvider;

  public CompetitionMainInfoFragment_MembersInjector(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<CompetitionMainInfoPresenter> presenterProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompetitionMainInfoFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<CompetitionMainInfoPresenter> presenterProvider) {
    return new CompetitionMainInfoFragment_MembersInjector(metricsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompetitionMainInfoFragment instance) {
    // Delegates to the base fragment's static injector, so the inherited logger field is written
    // the same way as in the other fragment injectors here.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment, so the presenter field must not be private; calling this with null simply
   * stores null.
   */
  public static void injectPresenter(CompetitionMainInfoFragment instance,
      CompetitionMainInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
