/*
 * Creates an ImportantRepository from a SportParentApi and a LocalStorage: get() pulls both from
 * their providers and hands them, with the stored NetworkModule, to the static
 * provideImportantRepository$app_release. That static method calls the module and converts a null
 * result into a NullPointerException. No repository is held between calls, so any sharing of
 * instances across get() calls depends on the module method.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.data.ImportantRepository;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;

public final class NetworkModule_ProvideImportantRepository$app_releaseFactory implements Factory<ImportantRepository> {
    private final NetworkModule module;
    private final Provider<SportParentApi> apiProvider;
    private final Provider<LocalStorage> storageProvider;

    public NetworkModule_ProvideImportantRepository$app_releaseFactory(NetworkModule module, Provider<SportParentApi> apiProvider, Provider<LocalStorage> storageProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public ImportantRepository get() {
        // The api provider is queried before the storage provider because Java evaluates call
        // arguments left to right.
        return provideImportantRepository$app_release(module, apiProvider.get(), storageProvider.get());
    }

    public static NetworkModule_ProvideImportantRepository$app_releaseFactory create(NetworkModule module, Provider<SportParentApi> apiProvider, Provider<LocalStorage> storageProvider) {
        return new NetworkModule_ProvideImportantRepository$app_releaseFactory(module, apiProvider, storageProvider);
    }

    public static ImportantRepository provideImportantRepository$app_release(NetworkModule instance, SportParentApi api, LocalStorage storage) {
        return Preconditions.checkNotNullFromProvides(instance.provideImportantRepository$app_release(api, storage));
    }
}
