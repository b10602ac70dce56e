/*
 * Supplies a PasswordActivationPresenter that the screen module builds from a LoginRepository and
 * a RetryManager. get() resolves both providers, repository first. The static method passes them
 * to the module and throws NullPointerException if the module returns null.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.ui.login.LoginRepository;
import ru.jaltatec.sportparent.ui.login.passwordActivation.PasswordActivationPresenter;

public final class PasswordActivationScreenModule_ProvidesPasswordActivationPresenterFactory implements Factory<PasswordActivationPresenter> {
  private final PasswordActivationScreenModule module;

  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  /**
   * Keeps the module instance because the presenter comes from an instance method of
   * PasswordActivationScreenModule, not a static one.
   */
  public PasswordActivationScreenModule_ProvidesPasswordActivationPresenterFactory(
      PasswordActivationScreenModule module, Provider<LoginRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public PasswordActivationPresenter get() {
    return providesPasswordActivationPresenter(module, repositoryProvider.get(), retryManagerProvider.get());
  }

  public static PasswordActivationScreenModule_ProvidesPasswordActivationPresenterFactory create(
      PasswordActivationScreenModule module, Provider<LoginRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    return new PasswordActivationScreenModule_ProvidesPasswordActivationPresenterFactory(module, repositoryProvider, retryManagerProvider);
  }

  /**
   * Every presenter request, through get() or a direct static call, passes this null check. A null
   * from the module therefore fails here at once rather than later in the screen.
   */
  public static PasswordActivationPresenter providesPasswordActivationPresenter(
      PasswordActivationScreenModule module, LoginRepository repository,
      RetryManager retryManager) {
    return Preconditions.checkNotNullFromProvides(module.providesPasswordActivationPresenter(repository, retryManager));
  }
}
