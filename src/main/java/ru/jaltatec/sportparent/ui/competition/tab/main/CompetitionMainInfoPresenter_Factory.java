/*
 * Supplies CompetitionMainInfoPresenter instances to Dagger, fetching a CompetitionRepository from
 * the stored provider on every request and handing it to the presenter's single-argument
 * constructor.
 */
package ru.jaltatec.sportparent.ui.competition.tab.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository;

public final class CompetitionMainInfoPresenter_Factory implements Factory<CompetitionMainInfoPresenter> {
    private final Provider<CompetitionRepository> competitionRepositoryProvider;

    public CompetitionMainInfoPresenter_Factory(Provider<CompetitionRepository> competitionRepositoryProvider) {
        this.competitionRepositoryProvider = competitionRepositoryProvider;
    }

    @Override
    public CompetitionMainInfoPresenter get() {
        // A new presenter is constructed on each call, and the repository provider is consulted
        // each time too; nothing is held between calls.
        return newInstance(competitionRepositoryProvider.get());
    }

    public static CompetitionMainInfoPresenter_Factory create(Provider<CompetitionRepository> competitionRepositoryProvider) {
        return new CompetitionMainInfoPresenter_Factory(competitionRepositoryProvider);
    }

    /**
     * Static helper that skips the provider, useful when a repository instance is already at hand.
     */
    public static CompetitionMainInfoPresenter newInstance(CompetitionRepository competitionRepository) {
        return new CompetitionMainInfoPresenter(competitionRepository);
    }
}
