/*
 * Builds CompetitionPresenter instances for Dagger from an AccountHelper and a
 * CompetitionRepository provider. get() resolves both dependencies and passes them to newInstance,
 * which calls the constructor. create and the constructor only store the providers and resolve
 * nothing until get() is called.
 */
package ru.jaltatec.sportparent.ui.competition;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository;

public final class CompetitionPresenter_Factory implements Factory<CompetitionPresenter> {
  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<CompetitionRepository> competitionRepositoryProvider;

  public CompetitionPresenter_Factory(Provider<AccountHelper> accountHelperProvider,
      Provider<CompetitionRepository> competitionRepositoryProvider) {
    this.accountHelperProvider = accountHelperProvider;
    this.competitionRepositoryProvider = competitionRepositoryProvider;
  }

  @Override
  public CompetitionPresenter get() {
    // The factory keeps no instance, so each call constructs a new presenter from whatever the two
    // providers yield at that moment.
    return newInstance(accountHelperProvider.get(), competitionRepositoryProvider.get());
  }

  public static CompetitionPresenter_Factory create(
      Provider<AccountHelper> accountHelperProvider,
      Provider<CompetitionRepository> competitionRepositoryProvider) {
    return new CompetitionPresenter_Factory(accountHelperProvider, competitionRepositoryProvider);
  }

  /**
   * Static, so callers holding ready dependencies can build a presenter without providers; the
   * argument order follows the constructor, account helper first.
   */
  public static CompetitionPresenter newInstance(AccountHelper accountHelper,
      CompetitionRepository competitionRepository) {
    return new CompetitionPresenter(accountHelper, competitionRepository);
  }
}
