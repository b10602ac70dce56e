/*
 * Fills the two injectable fields of an AppAuthenticatorService. injectMembers pulls one value
 * from each stored Provider and hands it to the matching static setter, which writes straight into
 * the service's field. The static setters can also be called on their own to set a single field.
 * Each injectMembers call asks the providers again, so whether services share instances depends on
 * the providers given to create.
 */
package ru.jaltatec.sportparent.core.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.data.DeviceIdProvider;
import ru.jaltatec.sportparent.ui.login.LoginRepository;

public final class AppAuthenticatorService_MembersInjector implements MembersInjector<AppAuthenticatorService> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  public AppAuthenticatorService_MembersInjector(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  public static MembersInjector<AppAuthenticatorService> create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    return new AppAuthenticatorService_MembersInjector(loginRepositoryProvider, deviceIdProvider);
  }

  @Override
  public void injectMembers(AppAuthenticatorService instance) {
    // The login repository is set before the device-id provider, and both values are fetched at
    // injection time rather than when this injector is constructed.
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectDeviceIdProvider(instance, deviceIdProvider.get());
  }

  public static void injectLoginRepository(AppAuthenticatorService instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectDeviceIdProvider(AppAuthenticatorService instance,
      DeviceIdProvider deviceIdProvider) {
    instance.deviceIdProvider = deviceIdProvider;
  }
}
