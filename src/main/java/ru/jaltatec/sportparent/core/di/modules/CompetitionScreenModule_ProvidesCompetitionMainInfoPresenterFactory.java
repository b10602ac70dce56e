/*
 * Supplies a CompetitionMainInfoPresenter by handing a CompetitionRepository to
 * CompetitionScreenModule. The repository is resolved lazily in get(), which calls a static method
 * that also rejects a null result. This factory holds only the module and one provider.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository;
import ru.jaltatec.sportparent.ui.competition.tab.main.CompetitionMainInfoPresenter;

public final class CompetitionScreenModule_ProvidesCompetitionMainInfoPresenterFactory implements Factory<CompetitionMainInfoPresenter> {
  private final CompetitionScreenModule module;

  private final Provider<CompetitionRepository> competitionRepositoryProvider;

  public CompetitionScreenModule_ProvidesCompetitionMainInfoPresenterFactory(
      CompetitionScreenModule module,
      Provider<CompetitionRepository> competitionRepositoryProvider) {
    this.module = module;
    this.competitionRepositoryProvider = competitionRepositoryProvider;
  }

  @Override
  public CompetitionMainInfoPresenter get() {
    // The repository provider is queried on each get(); any sharing of the repository comes from
    // that provider, not from this class.
    return providesCompetitionMainInfoPresenter(module, competitionRepositoryProvider.get());
  }

  public static CompetitionScreenModule_ProvidesCompetitionMainInfoPresenterFactory create(
      CompetitionScreenModule module,
      Provider<CompetitionRepository> competitionRepositoryProvider) {
    // Equivalent to the constructor.
    return new CompetitionScreenModule_ProvidesCompetitionMainInfoPresenterFactory(module, competitionRepositoryProvider);
  }

  public static CompetitionMainInfoPresenter providesCompetitionMainInfoPresenter(
      CompetitionScreenModule instance, CompetitionRepository competitionRepository) {
    // A null from the module method causes a NullPointerException instead of a null injection.
    return Preconditions.checkNotNullFromProvides(instance.providesCompetitionMainInfoPresenter(competitionRepository));
  }
}
