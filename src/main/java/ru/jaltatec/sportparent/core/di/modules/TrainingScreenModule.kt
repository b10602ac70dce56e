/*
 * Dagger module that supplies the training screen presenter, built from the repository,
 * AccountHelper and RetryManager bindings available in the component.
 */
package ru.jaltatec.sportparent.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.ui.training.TrainingPresenter
import ru.jaltatec.sportparent.ui.training.repository.TrainingRepository

@Module
internal class TrainingScreenModule {

    /**
     * Singleton scope means every injection of TrainingPresenter in this component receives one
     * shared presenter.
     */
    @Provides
    @Singleton
    fun providesTrainingPresenter(
        trainingRepository: TrainingRepository,
        accountHelper: AccountHelper,
        retryManager: RetryManager,
    ): TrainingPresenter {
        return TrainingPresenter(
            repository = trainingRepository,
            accountHelper = accountHelper,
            retryManager = retryManager
        )
    }
}
