/*
 * Builds a CompetitionRepository from three dependencies, a SportParentApi, an AccountHelper and a
 * RetryManager, each drawn from its own provider. get() resolves all three and passes them with
 * the stored NetworkModule to the static provideCompetitionRepository$app_release, which calls the
 * module and rejects a null result. The factory stores only the module and the providers, so each
 * get() call yields the result of a fresh run of the module method.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository;

public final class NetworkModule_ProvideCompetitionRepository$app_releaseFactory implements Factory<CompetitionRepository> {
    private final NetworkModule module;
    private final Provider<SportParentApi> apiProvider;
    private final Provider<AccountHelper> accountHelperProvider;
    private final Provider<RetryManager> retryManagerProvider;

    /**
     * The providers are stored unresolved and none is asked for a value until get() runs, so
     * building the factory does not trigger construction of the api, helper or retry manager.
     */
    public NetworkModule_ProvideCompetitionRepository$app_releaseFactory(NetworkModule module, Provider<SportParentApi> apiProvider, Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.accountHelperProvider = accountHelperProvider;
        this.retryManagerProvider = retryManagerProvider;
    }

    @Override
    public CompetitionRepository get() {
        return provideCompetitionRepository$app_release(module, apiProvider.get(), accountHelperProvider.get(), retryManagerProvider.get());
    }

    public static NetworkModule_ProvideCompetitionRepository$app_releaseFactory create(NetworkModule module, Provider<SportParentApi> apiProvider, Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
        return new NetworkModule_ProvideCompetitionRepository$app_releaseFactory(module, apiProvider, accountHelperProvider, retryManagerProvider);
    }

    public static CompetitionRepository provideCompetitionRepository$app_release(NetworkModule instance, SportParentApi api, AccountHelper accountHelper, RetryManager retryManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideCompetitionRepository$app_release(api, accountHelper, retryManager));
    }
}
