/*
 * Fills an AchievementsSubjectFragment with the MetricsLogger inherited from BaseFragment and with
 * its own AchievementsSubjectPresenter. Both providers are stored at construction. injectMembers
 * draws one value from each, setting the base-class logger first through the shared
 * BaseFragment_MembersInjector setter and then the presenter through the local static setter.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class AchievementsSubjectFragment_MembersInjector implements MembersInjector<AchievementsSubjectFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  private final Provider<AchievementsSubjectPresenter> presenterProvider;

  public AchievementsSubjectFragment_MembersInjector(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<AchievementsSubjectPresenter> presenterProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AchievementsSubjectFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<AchievementsSubjectPresenter> presenterProvider) {
    return new AchievementsSubjectFragment_MembersInjector(metricsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AchievementsSubjectFragment instance) {
    // The inherited field goes through the base injector, so its assignment rule stays in one
    // place for every fragment subclass.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be visible within this package.
   */
  public static void injectPresenter(AchievementsSubjectFragment instance,
      AchievementsSubjectPresenter presenter) {
    instance.presenter = presenter;
  }
}
