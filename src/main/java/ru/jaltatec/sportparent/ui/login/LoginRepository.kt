/*
 * Declares the data access that the login flow depends on: network calls returned as RxJava
 * Singles, a device id, and suspending writes of user data. LoginPresenter uses login, getDeviceId
 * and setUserContext. The other members cover token refresh, password activation, a repair URL and
 * values stored per account.
 */
package ru.jaltatec.sportparent.ui.login

import android.accounts.Account
import io.reactivex.Single
import ru.jaltatec.sportparent.core.network.objects.UserContext
import ru.jaltatec.sportparent.core.network.response.LoginResponse
import ru.jaltatec.sportparent.core.network.response.RefreshTokenResponse
import ru.jaltatec.sportparent.core.network.wrappers.LoginData
import ru.jaltatec.sportparent.core.network.wrappers.RefreshTokenRequestWrapper

interface LoginRepository {

    fun login(data: LoginData): Single<LoginResponse>

    suspend fun setUserContext(userContext: UserContext)

    fun refreshToken(refreshToken: String): Single<RefreshTokenResponse>

    fun refreshToken(data: RefreshTokenRequestWrapper): Single<RefreshTokenResponse>

    fun getAccountRepairUrl(): String

    fun getDeviceId(): String

    fun activateNewPassword(token: String, loginData: LoginData): Single<LoginResponse>
    fun getUserData(account: Account, key: String): String?
    suspend fun setUserData(account: Account, key: String, value: String?)

}
