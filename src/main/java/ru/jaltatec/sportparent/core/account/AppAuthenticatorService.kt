/*
 * Hosts the authenticator as a bound Android service. onCreate fills the injected fields from the
 * application component before building AppAuthenticatorImpl with them, and onBind returns that
 * authenticator's binder.
 */
package ru.jaltatec.sportparent.core.account

import android.app.Service
import android.content.Intent
import android.os.IBinder
import javax.inject.Inject
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.data.DeviceIdProvider
import ru.jaltatec.sportparent.ui.login.LoginRepository

class AppAuthenticatorService : Service() {

    @Inject lateinit var deviceIdProvider: DeviceIdProvider
    @Inject lateinit var loginRepository: LoginRepository

    private lateinit var authenticator: AbstractAppAuthenticator

    override fun onCreate() {
        super.onCreate()
        SportParentApp.appComponent.inject(this)
        authenticator = AppAuthenticatorImpl(this, loginRepository, deviceIdProvider)
    }

    override fun onBind(intent: Intent): IBinder = authenticator.iBinder
}
