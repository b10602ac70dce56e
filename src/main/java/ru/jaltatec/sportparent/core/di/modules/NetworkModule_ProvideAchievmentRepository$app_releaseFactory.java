/*
 * Creates an AchievementRepository for injection by resolving a SportParentApi and passing it to
 * NetworkModule.provideAchievmentRepository$app_release through the static helper of the same
 * name. get() performs the provider lookup, and the static helper can be used directly when the
 * api is already in hand.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.data.AchievementRepository;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;

public final class NetworkModule_ProvideAchievmentRepository$app_releaseFactory implements Factory<AchievementRepository> {
    private final NetworkModule module;
    private final Provider<SportParentApi> apiProvider;

    public NetworkModule_ProvideAchievmentRepository$app_releaseFactory(NetworkModule module, Provider<SportParentApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public AchievementRepository get() {
        return provideAchievmentRepository$app_release(module, apiProvider.get());
    }

    public static NetworkModule_ProvideAchievmentRepository$app_releaseFactory create(NetworkModule module, Provider<SportParentApi> apiProvider) {
        return new NetworkModule_ProvideAchievmentRepository$app_releaseFactory(module, apiProvider);
    }

    public static AchievementRepository provideAchievmentRepository$app_release(NetworkModule instance, SportParentApi api) {
        // A null from the module is rejected with a NullPointerException, so get() never returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideAchievmentRepository$app_release(api));
    }


}
