/*
 * Dagger module for the competition screen and its info and main-info tabs. Each of the three
 * presenters is built on CompetitionRepository, which NetworkModule binds to
 * CompetitionRepositoryImpl, and only the parent presenter also gets AccountHelper.
 */
package ru.jaltatec.sportparent.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository
import ru.jaltatec.sportparent.ui.competition.CompetitionPresenter
import ru.jaltatec.sportparent.ui.competition.tab.info.CompetitionInfoPresenter
import ru.jaltatec.sportparent.ui.competition.tab.main.CompetitionMainInfoPresenter

@Module
class CompetitionScreenModule {

    @Provides
    @Singleton
    fun providesCompetitionPresenter(
            competitionRepository: CompetitionRepository,
            accountHelper: AccountHelper
    ): CompetitionPresenter {
        // The provider receives the repository first, but the constructor is called with the
        // account helper first and the repository second.
        return CompetitionPresenter(accountHelper, competitionRepository)
    }

    @Provides
    @Singleton
    fun providesCompetitionInfoPresenter(
            competitionRepository: CompetitionRepository
    ): CompetitionInfoPresenter {
        return CompetitionInfoPresenter(competitionRepository)
    }

    /**
     * When the scoped repository is bound in the same component, the parent screen and both tabs
     * share one repository instance.
     */
    @Provides
    @Singleton
    fun providesCompetitionMainInfoPresenter(
            competitionRepository: CompetitionRepository
    ): CompetitionMainInfoPresenter {
        return CompetitionMainInfoPresenter(competitionRepository)
    }
}
