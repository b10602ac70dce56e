package ru.jaltatec.sportparent.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.sportparent.core.di.modules.LoginScreenModule
import ru.jaltatec.sportparent.core.di.modules.NetworkModule
import ru.jaltatec.sportparent.core.di.modules.SystemModule
import ru.jaltatec.sportparent.ui.login.LoginFragment

/**
 * Graph of the login screen, kept in the fragment's NonConfigurationInstanceHolder.
 */
@Singleton
@Component(modules = [NetworkModule::class, SystemModule::class, LoginScreenModule::class])
interface LoginScreenComponent {
    fun inject(fragment: LoginFragment)

    /**
     * Each create() gives a component with its own single instances, built from the application
     * context.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): LoginScreenComponent
    }
}
