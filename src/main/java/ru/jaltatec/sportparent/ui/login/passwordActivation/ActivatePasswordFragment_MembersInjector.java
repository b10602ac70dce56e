/*
 * Completes an ActivatePasswordFragment by writing its dependencies straight into fields.
 * injectMembers sets the base fragment's metrics logger through BaseFragment_MembersInjector, then
 * the fragment's own PasswordActivationPresenter. A value is taken from each Provider on every
 * injection call, not when the injector is built.
 */
package ru.jaltatec.sportparent.ui.login.passwordActivation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class ActivatePasswordFragment_MembersInjector implements MembersInjector<ActivatePasswordFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  private final Provider<PasswordActivationPresenter> presenterProvider;

  public ActivatePasswordFragment_MembersInjector(Provider<MetricsLogger> metricsLoggerProvider,
      Provider<PasswordActivationPresenter> presenterProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivatePasswordFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider,
      Provider<PasswordActivationPresenter> presenterProvider) {
    return new ActivatePasswordFragment_MembersInjector(metricsLoggerProvider, presenterProvider);
  }

  /**
   * The base-class field is assigned before the subclass field, matching the pattern the other
   * fragment injectors use.
   */
  @Override
  public void injectMembers(ActivatePasswordFragment instance) {
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field assignment, usable on its own when a presenter is already at hand.
   */
  public static void injectPresenter(ActivatePasswordFragment instance,
      PasswordActivationPresenter presenter) {
    instance.presenter = presenter;
  }
}
