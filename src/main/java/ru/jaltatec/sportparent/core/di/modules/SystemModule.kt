/*
 * Dagger module that builds app-wide services from the application Context and links them through
 * their parameters. AccountHelper feeds RetryManager. DataStore and the "app_preferences"
 * SharedPreferences feed LocalStorage, and LocalStorage in turn feeds all three metrics loggers.
 * Bindings marked Singleton are built once per component and shared. Locale, DateFormatter and
 * DeviceIdProvider have no scope, so Dagger builds a new object for each injection.
 */
package ru.jaltatec.sportparent.core.di.modules

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Singleton
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.data.DeviceIdProvider
import ru.jaltatec.sportparent.core.data.DeviceIdProviderImpl
import ru.jaltatec.sportparent.core.metrics.AttachmentLogger
import ru.jaltatec.sportparent.core.metrics.MetricsLogger
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.storage.LocalDataStoreStorageImpl
import ru.jaltatec.sportparent.core.storage.LocalStorage
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.DateFormatterImpl
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.ui.base.ItemDecorator
import ru.jaltatec.sportparent.ui.base.MarkMoodDecorator
import ru.jaltatec.sportparent.ui.login.LoginRepository

@Module
internal class SystemModule {

    /**
     * One AccountHelper serves the whole component, and RetryManager receives this same instance.
     */
    @Provides
    @Singleton
    internal fun provideAccountHelper(
        applicationContext: Context,
        loginRepository: LoginRepository
    ): AccountHelper {
        return AccountHelper(
            applicationContext,
            loginRepository
        )
    }

    @Provides
    @Singleton
    internal fun provideRetryManager(
        accountHelper: AccountHelper,
        applicationContext: Context,
    ): RetryManager {
        return RetryManager(
            accountHelper = accountHelper,
            applicationContext = applicationContext,
        )
    }

    /**
     * The storage receives both backends, the DataStore and the "app_preferences"
     * SharedPreferences provided below, so both must be providable in this component.
     */
    @Provides
    @Singleton
    internal fun provideLocalStorage(
        dataStore: DataStore<Preferences>,
        sharedPreferences: SharedPreferences
    ): LocalStorage = LocalDataStoreStorageImpl(dataStore, sharedPreferences)

    @Provides
    @Singleton
    internal fun provideDataStore(applicationContext: Context): DataStore<Preferences> {
        // Passes on the dataStore property of Context; DataStore allows only one active instance
        // per file, and the singleton scope hands that same object to LocalStorage.
        return applicationContext.dataStore
    }

    @Provides
    @Singleton
    internal fun provideLetterAvatar(
        applicationContext: Context
    ): LetterAvatar {
        // Both colours are resolved once from resources here and passed as the avatar defaults.
        val backgroundColor = ContextCompat.getColor(applicationContext, R.color.white)
        val textColor = ContextCompat.getColor(applicationContext, R.color.dark_blue)

        return LetterAvatar(
            applicationContext = applicationContext,
            defaultBackgroundColor = backgroundColor,
            defaultTextColor = textColor
        )
    }

    @Provides
    internal fun provideLocale(
        applicationContext: Context
    ): Locale {
        // On API 24 and later the Russian locale is returned whatever the device setting; for
        // example, an English device on API 30 still gets Locale("ru"). Older versions get the
        // device default.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale("ru")
        } else {
            Locale.getDefault()
        }
    }

    /**
     * Has no scope, so each injection builds a new DateFormatterImpl around the Locale produced by
     * provideLocale.
     */
    @Provides
    internal fun provideDateFormatter(
        locale: Locale
    ): DateFormatter {
        return DateFormatterImpl(locale)
    }

    /**
     * Opens the private "app_preferences" file, and LocalStorage is given this instance as its
     * second backend.
     */
    @Provides
    @Singleton
    internal fun provideSharedPreferences(
        applicationContext: Context
    ): SharedPreferences =
        applicationContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @Singleton
    @Provides
    internal fun providesItemDecorator(
        applicationContext: Context
    ): ItemDecorator = MarkMoodDecorator(applicationContext)

    /**
     * Has no scope, so every consumer gets its own DeviceIdProviderImpl.
     */
    @Provides
    internal fun provideDeviceIdProvider(
        applicationContext: Context
    ): DeviceIdProvider = DeviceIdProviderImpl(applicationContext)

    /**
     * Each of the three loggers reads the current user context from the same singleton
     * LocalStorage when it builds an event.
     */
    @Provides
    @Singleton
    internal fun providesMetricsLogger(
        applicationContext: Context, storage: LocalStorage
    ): MetricsLogger = MetricsLogger(applicationContext, storage)

    @Provides
    @Singleton
    fun provideAttachmentLogger(
        applicationContext: Context, storage: LocalStorage
    ): AttachmentLogger =
        AttachmentLogger(applicationContext, storage)

    /**
     * The return type is inferred, so the binding is for the concrete PushNotificationLogger type.
     */
    @Provides
    @Singleton
    fun providePushNotificationLogger(applicationContext: Context, storage: LocalStorage) =
        PushNotificationLogger(applicationContext, storage)
}
