/*
 * Produces an AchievementsSubjectRepository from a SportParentApi. get() fetches the api from
 * apiProvider and passes it, with the stored NetworkModule, to the static
 * provideAchievementSubjectRepository$app_release, which asks the module to build the repository
 * and refuses a null result. The api is resolved on each get() call, and no repository is kept
 * between calls.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.ui.achievementsSubject.repository.AchievementsSubjectRepository;

public final class NetworkModule_ProvideAchievementSubjectRepository$app_releaseFactory implements Factory<AchievementsSubjectRepository> {
    private final NetworkModule module;
    private final Provider<SportParentApi> apiProvider;

    public NetworkModule_ProvideAchievementSubjectRepository$app_releaseFactory(NetworkModule module, Provider<SportParentApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public AchievementsSubjectRepository get() {
        return provideAchievementSubjectRepository$app_release(module, apiProvider.get());
    }

    public static NetworkModule_ProvideAchievementSubjectRepository$app_releaseFactory create(NetworkModule module, Provider<SportParentApi> apiProvider) {
        return new NetworkModule_ProvideAchievementSubjectRepository$app_releaseFactory(module, apiProvider);
    }

    public static AchievementsSubjectRepository provideAchievementSubjectRepository$app_release(NetworkModule instance, SportParentApi api) {
        // The null check throws rather than returning null, so a module method that yields null
        // surfaces as an exception at injection time.
        return Preconditions.checkNotNullFromProvides(instance.provideAchievementSubjectRepository$app_release(api));
    }
}
