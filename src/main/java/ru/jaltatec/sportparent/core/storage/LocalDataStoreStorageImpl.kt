package ru.jaltatec.sportparent.core.storage

import android.content.SharedPreferences
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.jaltatec.sportparent.core.network.objects.School
import ru.jaltatec.sportparent.core.network.objects.UserContext

/**
 * LocalStorage over two backends. Values read synchronously (user keys, the user context, the
 * repair url) live in the SharedPreferences; the ids and the notification token live in the
 * DataStore. The user context is kept Java-serialized, as a Base64 string.
 */
class LocalDataStoreStorageImpl(
    private val dataStore: DataStore<Preferences>,
    private val sharedPreferences: SharedPreferences
) : LocalStorage {

    /**
     * A null value removes the key.
     */
    override fun setUserKey(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun getUserKey(key: String): String? = sharedPreferences.getString(key, null)

    /**
     * The stored user id is removed in the background; this call does not wait for it.
     */
    override fun clearUserContext() {
        sharedPreferences.edit().remove(USER_CONTEXT).apply()
        GlobalScope.launch { dataStore.edit { it.remove(USER_ID) } }
    }

    /**
     * A school without an id removes the stored one.
     */
    override suspend fun setCurrentSchool(school: School): Preferences =
        dataStore.edit { preferences ->
            val id = school.id
            if (id != null) {
                preferences[SCHOOL_ID] = id
            } else {
                preferences.remove(SCHOOL_ID)
            }
        }

    /**
     * Null when nothing is stored or the stored value can no longer be read.
     */
    override fun getUserContext(): UserContext? {
        val encoded = sharedPreferences.getString(USER_CONTEXT, null) ?: return null
        return try {
            ObjectInputStream(ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))
                .use { it.readObject() as? UserContext }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * The user id goes to the DataStore in the background; this call does not wait for it.
     */
    override fun setUserContext(userContext: UserContext) {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(userContext) }
        sharedPreferences.edit()
            .putString(USER_CONTEXT, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
            .apply()
        GlobalScope.launch {
            dataStore.edit { it[USER_ID] = userContext.info?.userId ?: 0L }
        }
    }

    /**
     * Emits 0 while no user is stored.
     */
    override fun getUserId(): Flow<Long> = dataStore.data.map { it[USER_ID] ?: 0L }

    /**
     * Emits 0 while no school is stored.
     */
    override fun getSchoolId(): Flow<Long> = dataStore.data.map { it[SCHOOL_ID] ?: 0L }

    /**
     * Empty when none is stored.
     */
    override fun getRepairAccountUrl(): String =
        sharedPreferences.getString(REPAIR_ACCOUNT_URL, null) ?: ""

    /**
     * Both accessors block the calling thread until the DataStore answers; the getter gives an
     * empty string while no token is stored.
     */
    @get:Throws(InterruptedException::class)
    override var notificationToken: String
        get() = runBlocking { dataStore.data.first()[NOTIFICATION_TOKEN] ?: "" }
        set(value) {
            runBlocking { dataStore.edit { it[NOTIFICATION_TOKEN] = value } }
        }

    companion object {
        private const val USER_CONTEXT = "user_context"
        private const val REPAIR_ACCOUNT_URL = "repair_account_url"
        private val USER_ID = longPreferencesKey("user_id")
        private val SCHOOL_ID = longPreferencesKey("school_id")
        private val NOTIFICATION_TOKEN = stringPreferencesKey("notification_token")
    }
}
