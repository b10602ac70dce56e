/*
 * Supplies a CompetitionInfoPresenter from a CompetitionRepository, using the module's provider
 * method. The repository provider is resolved on each get(), and get() delegates to a static
 * method that rejects a null result. Nothing is cached at this level.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository;
import ru.jaltatec.sportparent.ui.competition.tab.info.CompetitionInfoPresenter;

public final class CompetitionScreenModule_ProvidesCompetitionInfoPresenterFactory implements Factory<CompetitionInfoPresenter> {
  private final CompetitionScreenModule module;

  private final Provider<CompetitionRepository> competitionRepositoryProvider;

  public CompetitionScreenModule_ProvidesCompetitionInfoPresenterFactory(
      CompetitionScreenModule module,
      Provider<CompetitionRepository> competitionRepositoryProvider) {
    this.module = module;
    this.competitionRepositoryProvider = competitionRepositoryProvider;
  }

  @Override
  public CompetitionInfoPresenter get() {
    // Resolves the repository anew on every call, so reuse depends on how that provider is
    // wrapped.
    return providesCompetitionInfoPresenter(module, competitionRepositoryProvider.get());
  }

  public static CompetitionScreenModule_ProvidesCompetitionInfoPresenterFactory create(
      CompetitionScreenModule module,
      Provider<CompetitionRepository> competitionRepositoryProvider) {
    // Same as calling the constructor.
    return new CompetitionScreenModule_ProvidesCompetitionInfoPresenterFactory(module, competitionRepositoryProvider);
  }

  public static CompetitionInfoPresenter providesCompetitionInfoPresenter(
      CompetitionScreenModule instance, CompetitionRepository competitionRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCompetitionInfoPresenter(competitionRepository));
  }
}
