/*
 * Builds a LoginRepository from a SportParentApi, a LocalStorage and an Android Context, each
 * obtained from its own provider. get() resolves the three in that order and passes them with the
 * stored NetworkModule to the static provideLoginRepository$app_release, which invokes the module
 * and throws if it returns null. Only providers are kept, so every get() call resolves its
 * dependencies again.
 */
package ru.jaltatec.sportparent.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.ui.login.LoginRepository;

public final class NetworkModule_ProvideLoginRepository$app_releaseFactory implements Factory<LoginRepository> {
    private final NetworkModule module;
    private final Provider<SportParentApi> apiProvider;
    private final Provider<LocalStorage> storageProvider;
    /**
     * Provider for the Context argument; whatever Context it returns is passed as is to the module
     * method.
     */
    private final Provider<Context> applicationContextProvider;

    public NetworkModule_ProvideLoginRepository$app_releaseFactory(NetworkModule module, Provider<SportParentApi> apiProvider, Provider<LocalStorage> storageProvider, Provider<Context> applicationContextProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public LoginRepository get() {
        return provideLoginRepository$app_release(module, apiProvider.get(), storageProvider.get(), applicationContextProvider.get());
    }

    public static NetworkModule_ProvideLoginRepository$app_releaseFactory create(NetworkModule module, Provider<SportParentApi> apiProvider, Provider<LocalStorage> storageProvider, Provider<Context> applicationContextProvider) {
        return new NetworkModule_ProvideLoginRepository$app_releaseFactory(module, apiProvider, storageProvider, applicationContextProvider);
    }

    public static LoginRepository provideLoginRepository$app_release(NetworkModule instance, SportParentApi api, LocalStorage storage, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository$app_release(api, storage, context));
    }
}
