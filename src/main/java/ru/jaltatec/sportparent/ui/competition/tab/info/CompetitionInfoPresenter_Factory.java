/*
 * Supplies CompetitionInfoPresenter instances to Dagger, taking a CompetitionRepository from the
 * stored provider each time a presenter is requested and passing it to the presenter's
 * constructor.
 */
package ru.jaltatec.sportparent.ui.competition.tab.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository;

public final class CompetitionInfoPresenter_Factory implements Factory<CompetitionInfoPresenter> {
    private final Provider<CompetitionRepository> competitionRepositoryProvider;

    public CompetitionInfoPresenter_Factory(Provider<CompetitionRepository> competitionRepositoryProvider) {
        this.competitionRepositoryProvider = competitionRepositoryProvider;
    }

    @Override
    public CompetitionInfoPresenter get() {
        // Each get() runs the constructor again, so nothing is cached here and any reuse of one
        // presenter has to come from outside this class.
        return newInstance(competitionRepositoryProvider.get());
    }

    public static CompetitionInfoPresenter_Factory create(Provider<CompetitionRepository> competitionRepositoryProvider) {
        return new CompetitionInfoPresenter_Factory(competitionRepositoryProvider);
    }

    /**
     * Static, so code that already holds a repository can build a presenter without a provider.
     */
    public static CompetitionInfoPresenter newInstance(CompetitionRepository competitionRepository) {
        return new CompetitionInfoPresenter(competitionRepository);
    }
}
