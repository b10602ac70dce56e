/*
 * Fills the injectable fields of an AchievementsFragment: first the MetricsLogger held by its base
 * class, then its presenter, letter avatar and its own logger. Four providers are kept from
 * construction, and injectMembers pulls one value from each in that fixed order. Each value is
 * passed to a static setter, and the inherited field goes through BaseFragment_MembersInjector so
 * that assignment lives in one place.
 */
package ru.jaltatec.sportparent.ui.achievements.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;
import ru.jaltatec.sportparent.ui.achievements.presenter.AchievementsPresenter;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class AchievementsFragment_MembersInjector implements MembersInjector<AchievementsFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  private final Provider<AchievementsPresenter> presenterProvider;

  private final Provider<LetterAvatar> letterAvatarProvider;

  /**
   * Also yields MetricsLogger, but feeds the fragment's own logger field, while
   * metricsLoggerProvider feeds the inherited metricsLogger.
   */
  private final Provider<MetricsLogger> loggerProvider;

  public AchievementsFragment_MembersInjector(Provider<MetricsLogger> metricsLoggerProvider,
      Provider<AchievementsPresenter> presenterProvider,
      Provider<LetterAvatar> letterAvatarProvider, Provider<MetricsLogger> loggerProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.letterAvatarProvider = letterAvatarProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AchievementsFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<AchievementsPresenter> presenterProvider,
      Provider<LetterAvatar> letterAvatarProvider, Provider<MetricsLogger> loggerProvider) {
    return new AchievementsFragment_MembersInjector(metricsLoggerProvider, presenterProvider,
        letterAvatarProvider, loggerProvider);
  }

  @Override
  public void injectMembers(AchievementsFragment instance) {
    // The base-class field is set before the fragment's own fields, by reusing the base injector's
    // static setter.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLetterAvatar(instance, letterAvatarProvider.get());
    // A separate get() call on a separate provider, so this field and the base metricsLogger are
    // filled independently of each other.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectPresenter(AchievementsFragment instance, AchievementsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLetterAvatar(AchievementsFragment instance, LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }

  public static void injectLogger(AchievementsFragment instance, MetricsLogger logger) {
    instance.logger = logger;
  }
}
