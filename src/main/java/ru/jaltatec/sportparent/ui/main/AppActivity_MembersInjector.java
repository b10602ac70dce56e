/*
 * Sets the account helper on an AppActivity that is already constructed, taking one value from the
 * Provider on every injectMembers call. Unlike the fragment injectors here, it has no base-class
 * step.
 */
package ru.jaltatec.sportparent.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;

public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  private final Provider<AccountHelper> accountHelperProvider;

  public AppActivity_MembersInjector(Provider<AccountHelper> accountHelperProvider) {
    this.accountHelperProvider = accountHelperProvider;
  }

  public static MembersInjector<AppActivity> create(Provider<AccountHelper> accountHelperProvider) {
    return new AppActivity_MembersInjector(accountHelperProvider);
  }

  @Override
  public void injectMembers(AppActivity instance) {
    injectAccountHelper(instance, accountHelperProvider.get());
  }

  /**
   * A plain field assignment; the field cannot be private for this to compile.
   */
  public static void injectAccountHelper(AppActivity instance, AccountHelper accountHelper) {
    instance.accountHelper = accountHelper;
  }
}
