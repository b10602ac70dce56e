package ru.jaltatec.sportparent.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.di.modules.NetworkModule
import ru.jaltatec.sportparent.core.di.modules.SystemModule
import ru.jaltatec.sportparent.core.di.modules.TrainingScreenModule
import ru.jaltatec.sportparent.ui.training.TrainingFragment

/**
 * Graph of the training screen, kept across configuration changes.
 */
@Singleton
@Component(modules = [NetworkModule::class, SystemModule::class, TrainingScreenModule::class])
interface TrainingScreenComponent {
    fun inject(fragment: TrainingFragment)

    /**
     * Each create() gives a component with its own single instances, built from the application
     * context.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): TrainingScreenComponent
    }
}
