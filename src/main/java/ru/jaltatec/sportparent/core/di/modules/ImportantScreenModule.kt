/*
 * Dagger module that builds the important screen presenter from ImportantRepository, AccountHelper
 * and RetryManager; NetworkModule binds the repository to ImportantRepositoryImpl over the API and
 * LocalStorage.
 */
package ru.jaltatec.sportparent.core.di.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.data.ImportantRepository
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.ui.important.presenter.ImportantPresenter

@Module
class ImportantScreenModule {
    @Provides
    @Singleton
    fun providesImportantPresenter(
        importantRepository: ImportantRepository,
        accountHelper: AccountHelper,
        retryManager: RetryManager
    ): ImportantPresenter {
        // The presenter is scoped, so every injection within the component receives this one
        // instance.
        return ImportantPresenter(importantRepository, accountHelper, retryManager)
    }
}
