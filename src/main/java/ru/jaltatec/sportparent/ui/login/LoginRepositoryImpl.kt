/*
 * Backs the login flow by passing login, token refresh and password activation calls straight to
 * the network API. It also keeps the user context and per-account values in local storage. Refresh
 * requests built from a bare token get a device identifier that `getDeviceId` derives from the
 * system's ANDROID_ID.
 */
package ru.jaltatec.sportparent.ui.login

import android.accounts.Account
import android.content.Context
import android.provider.Settings

import io.reactivex.Single

import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.objects.UserContext
import ru.jaltatec.sportparent.core.network.response.LoginResponse
import ru.jaltatec.sportparent.core.network.response.RefreshTokenResponse
import ru.jaltatec.sportparent.core.network.wrappers.LoginData
import ru.jaltatec.sportparent.core.network.wrappers.RefreshTokenRequestWrapper
import ru.jaltatec.sportparent.core.storage.LocalStorage
import ru.jaltatec.sportparent.core.utils.hashString

class LoginRepositoryImpl(
    private val api: SportParentApi,
    private val storage: LocalStorage,
    private val applicationContext: Context
) : LoginRepository {
    override fun login(data: LoginData): Single<LoginResponse> {
        return api.login(data)
    }

    override fun refreshToken(data: RefreshTokenRequestWrapper): Single<RefreshTokenResponse> {
        return api.refreshToken(data)
    }

    /**
     * Wraps the token together with the hashed device identifier and hands it to the wrapper
     * overload, which sends it through the API.
     */
    override fun refreshToken(refreshToken: String): Single<RefreshTokenResponse> {
        return refreshToken(
            RefreshTokenRequestWrapper(
                refreshToken = refreshToken,
                deviceId = getDeviceId()
            )
        )
    }

    override suspend fun setUserContext(userContext: UserContext) {
        storage.setUserContext(userContext)
    }

    override fun getAccountRepairUrl(): String {
        return storage.getRepairAccountUrl()
    }

    /**
     * Each key is prefixed with the account name, so values from different accounts never share a
     * key; account name "user1" with key "token" is stored under "user1.token".
     */
    override suspend fun setUserData(account: Account, key: String, value: String?) {
        storage.setUserKey("${account.name}.${key}", value)
    }

    /**
     * Builds the same "accountName.key" string that `setUserData` writes with, so values written
     * there are read back here.
     */
    override fun getUserData(account: Account, key: String): String? {
        return storage.getUserKey("${account.name}.${key}")
    }

    /**
     * Returns the SHA-1 hash of ANDROID_ID as produced by `hashString`, not the raw system value.
     */
    override fun getDeviceId(): String {
        val androidId = Settings.Secure.getString(
            applicationContext.contentResolver, Settings.Secure.ANDROID_ID
        )
        return hashString(androidId, "SHA-1")
    }

    override fun activateNewPassword(token: String, loginData: LoginData): Single<LoginResponse> {
        return api.activateNewPassword(token, loginData)
    }
}
