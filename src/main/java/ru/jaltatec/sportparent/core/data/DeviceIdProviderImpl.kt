/*
 * Derives the device id from the platform's ANDROID_ID setting.
 */
package ru.jaltatec.sportparent.core.data

import android.content.Context
import android.provider.Settings
import ru.jaltatec.sportparent.core.utils.hashString

class DeviceIdProviderImpl(val applicationContext: Context) : DeviceIdProvider {
    override val deviceId: String
        get() {
            // Read on every access, with no caching; the property returns hashString's result for
            // this value under SHA-1.
            val androidId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            return hashString(androidId, HASH_ALGO)
        }

    companion object {
        private const val HASH_ALGO = "SHA-1"
    }
}
