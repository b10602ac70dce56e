package ru.jaltatec.sportparent.core

import android.app.Application
import ru.jaltatec.sportparent.core.di.components.AppComponent
import ru.jaltatec.sportparent.core.di.components.DaggerAppComponent

/**
 * The application class named in the manifest. It builds the app-wide component before any
 * activity, service or receiver is created.
 */
class SportParentApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.factory().create(applicationContext)
    }

    companion object {
        /**
         * Set in onCreate; reading it before then throws.
         */
        lateinit var appComponent: AppComponent
    }
}
