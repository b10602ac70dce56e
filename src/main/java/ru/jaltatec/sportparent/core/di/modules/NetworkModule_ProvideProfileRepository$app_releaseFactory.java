/*
 * Creates a ProfileRepository from a SportParentApi and a LocalStorage. get() fetches both from
 * their providers and delegates to the static provideProfileRepository$app_release, which passes
 * them to the stored NetworkModule and throws a NullPointerException if the module returns null.
 * The factory keeps no repository, so repeated get() calls each run the module method.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.ui.profile.ProfileRepository;

public final class NetworkModule_ProvideProfileRepository$app_releaseFactory implements Factory<ProfileRepository> {
    private final NetworkModule module;
    private final Provider<SportParentApi> apiProvider;
    private final Provider<LocalStorage> storageProvider;

    public NetworkModule_ProvideProfileRepository$app_releaseFactory(NetworkModule module, Provider<SportParentApi> apiProvider, Provider<LocalStorage> storageProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public ProfileRepository get() {
        return provideProfileRepository$app_release(module, apiProvider.get(), storageProvider.get());
    }

    /**
     * Same as calling the constructor: it only stores the module and the two providers and
     * resolves nothing.
     */
    public static NetworkModule_ProvideProfileRepository$app_releaseFactory create(NetworkModule module, Provider<SportParentApi> apiProvider, Provider<LocalStorage> storageProvider) {
        return new NetworkModule_ProvideProfileRepository$app_releaseFactory(module, apiProvider, storageProvider);
    }

    public static ProfileRepository provideProfileRepository$app_release(NetworkModule instance, SportParentApi api, LocalStorage storage) {
        return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository$app_release(api, storage));
    }
}
