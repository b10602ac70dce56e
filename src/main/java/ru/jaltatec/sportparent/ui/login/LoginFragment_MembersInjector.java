/*
 * Fills the dependency fields of a LoginFragment that already exists. injectMembers first sets the
 * metrics logger declared on the base fragment through BaseFragment_MembersInjector, then the
 * fragment's own presenter. Each call takes a value from each Provider, so whether instances are
 * shared depends on the bindings behind those providers.
 */
package ru.jaltatec.sportparent.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<MetricsLogger> metricsLoggerProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<MetricsLogger> metricsLoggerProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.metricsLoggerProvider = metricsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<MetricsLogger> metricsLoggerProvider, Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(metricsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a caller can set the presenter directly without any Provider; the field cannot be
   * private because it is written from this class.
   */
  public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
