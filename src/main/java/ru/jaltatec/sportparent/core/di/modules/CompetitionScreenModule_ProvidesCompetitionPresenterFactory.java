/*
 * Stores a CompetitionScreenModule and two providers, either through the constructor or through
 * create(). get() resolves the providers and passes the values to the static
 * providesCompetitionPresenter(), which enforces a non-null result.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository;
import ru.jaltatec.sportparent.ui.competition.CompetitionPresenter;

/**
 * Builds a CompetitionPresenter from a repository and an account helper. Unlike the screen's other
 * presenter factories, it also takes the account helper. Dependencies are resolved only in get(),
 * and no result is kept.
 */
public final class CompetitionScreenModule_ProvidesCompetitionPresenterFactory implements Factory<CompetitionPresenter> {
  /**
   * Shared with the other CompetitionScreenModule factories only if the same module instance is
   * passed to each.
   */
  private final CompetitionScreenModule module;

  private final Provider<CompetitionRepository> competitionRepositoryProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  public CompetitionScreenModule_ProvidesCompetitionPresenterFactory(
      CompetitionScreenModule module,
      Provider<CompetitionRepository> competitionRepositoryProvider,
      Provider<AccountHelper> accountHelperProvider) {
    this.module = module;
    this.competitionRepositoryProvider = competitionRepositoryProvider;
    this.accountHelperProvider = accountHelperProvider;
  }

  @Override
  public CompetitionPresenter get() {
    // Resolves the repository before the account helper; both are fetched again on every call.
    return providesCompetitionPresenter(module, competitionRepositoryProvider.get(), accountHelperProvider.get());
  }

  public static CompetitionScreenModule_ProvidesCompetitionPresenterFactory create(
      CompetitionScreenModule module,
      Provider<CompetitionRepository> competitionRepositoryProvider,
      Provider<AccountHelper> accountHelperProvider) {
    // No validation happens here; a null provider would only fail later, when get() dereferences
    // it.
    return new CompetitionScreenModule_ProvidesCompetitionPresenterFactory(module, competitionRepositoryProvider, accountHelperProvider);
  }

  public static CompetitionPresenter providesCompetitionPresenter(CompetitionScreenModule instance,
      CompetitionRepository competitionRepository, AccountHelper accountHelper) {
    // Rejects a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCompetitionPresenter(competitionRepository, accountHelper));
  }
}
