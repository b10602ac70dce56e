package ru.jaltatec.sportparent.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.di.modules.CompetitionScreenModule
import ru.jaltatec.sportparent.core.di.modules.NetworkModule
import ru.jaltatec.sportparent.core.di.modules.SystemModule
import ru.jaltatec.sportparent.ui.competition.CompetitionFragment
import ru.jaltatec.sportparent.ui.competition.tab.info.CompetitionInfoFragment
import ru.jaltatec.sportparent.ui.competition.tab.main.CompetitionMainInfoFragment

/**
 * Graph of the competition screen. CompetitionFragment builds it and SubComponentProvider hands
 * it to the two tab fragments, so all three share its presenters' repository.
 */
@Singleton
@Component(modules = [NetworkModule::class, SystemModule::class, CompetitionScreenModule::class])
interface CompetitionScreenComponent {
    fun inject(fragment: CompetitionFragment)
    fun inject(fragment: CompetitionInfoFragment)
    fun inject(fragment: CompetitionMainInfoFragment)

    /**
     * Each create() gives a component with its own single instances, built from the application
     * context.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): CompetitionScreenComponent
    }
}
