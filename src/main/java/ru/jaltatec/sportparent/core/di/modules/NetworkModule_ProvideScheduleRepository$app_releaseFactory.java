/*
 * Produces a ScheduleRepository from a SportParentApi and a LocalStorage: get() resolves both and
 * passes them, with the stored NetworkModule, to the static provideScheduleRepository$app_release.
 * That method calls the module and throws a NullPointerException if the module returns null. The
 * factory stores providers rather than values, so each get() triggers new lookups and a new module
 * call.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.domain.repository.schedule.ScheduleRepository;

public final class NetworkModule_ProvideScheduleRepository$app_releaseFactory implements Factory<ScheduleRepository> {
    private final NetworkModule module;
    private final Provider<SportParentApi> apiProvider;
    private final Provider<LocalStorage> storageProvider;

    public NetworkModule_ProvideScheduleRepository$app_releaseFactory(NetworkModule module, Provider<SportParentApi> apiProvider, Provider<LocalStorage> storageProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public ScheduleRepository get() {
        return provideScheduleRepository$app_release(module, apiProvider.get(), storageProvider.get());
    }

    public static NetworkModule_ProvideScheduleRepository$app_releaseFactory create(NetworkModule module, Provider<SportParentApi> apiProvider, Provider<LocalStorage> storageProvider) {
        return new NetworkModule_ProvideScheduleRepository$app_releaseFactory(module, apiProvider, storageProvider);
    }

    /**
     * Can be called directly with an api and storage already in hand, bypassing the providers.
     */
    public static ScheduleRepository provideScheduleRepository$app_release(NetworkModule instance, SportParentApi api, LocalStorage storage) {
        return Preconditions.checkNotNullFromProvides(instance.provideScheduleRepository$app_release(api, storage));
    }
}
