package ru.jaltatec.sportparent.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.di.modules.NetworkModule
import ru.jaltatec.sportparent.core.di.modules.ProfileScreenModule
import ru.jaltatec.sportparent.core.di.modules.SystemModule
import ru.jaltatec.sportparent.ui.profile.ProfileFragment

/**
 * Graph of the profile screen, kept across configuration changes.
 */
@Singleton
@Component(modules = [NetworkModule::class, SystemModule::class, ProfileScreenModule::class])
interface ProfileScreenComponent {
    fun inject(fragment: ProfileFragment)

    /**
     * Each create() gives a component with its own single instances, built from the application
     * context.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): ProfileScreenComponent
    }
}
