package ru.jaltatec.sportparent.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.di.modules.AchievementScreenModule
import ru.jaltatec.sportparent.core.di.modules.NetworkModule
import ru.jaltatec.sportparent.core.di.modules.SystemModule
import ru.jaltatec.sportparent.ui.achievements.view.AchievementsFragment

/**
 * Graph of the achievements screen, kept across configuration changes.
 */
@Singleton
@Component(modules = [NetworkModule::class, SystemModule::class, AchievementScreenModule::class])
interface AchievementScreenComponent {
    fun inject(fragment: AchievementsFragment)

    /**
     * Each create() gives a component with its own single instances, built from the application
     * context.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): AchievementScreenComponent
    }
}
