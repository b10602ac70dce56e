/*
 * Completes a ProfileFragment with three dependencies in a fixed sequence: first the base
 * fragment's metrics logger through BaseFragment_MembersInjector, then the presenter, then the
 * LetterAvatar. Each value is read from its own Provider on every injectMembers call and written
 * straight into a field, so no dependency is requested until injection runs.
 */
package ru.jaltatec.sportparent.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<LetterAvatar> letterAvatarProvider;

  /**
   * The arguments are positional but each has a distinct type, so a mix-up fails to compile
   * instead of putting a value in the wrong field.
   */
  public ProfileFragment_MembersInjector(Provider<MetricsLogger> metricsLoggerProvider,
      Provider<ProfilePresenter> presenterProvider, Provider<LetterAvatar> letterAvatarProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.letterAvatarProvider = letterAvatarProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider, Provider<ProfilePresenter> presenterProvider,
      Provider<LetterAvatar> letterAvatarProvider) {
    return new ProfileFragment_MembersInjector(metricsLoggerProvider, presenterProvider, letterAvatarProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLetterAvatar(instance, letterAvatarProvider.get());
  }

  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The field must not be private because it is written from outside the fragment class.
   */
  public static void injectLetterAvatar(ProfileFragment instance, LetterAvatar letterAvatar) {
    instance.letterAvatar = letterAvatar;
  }
}
