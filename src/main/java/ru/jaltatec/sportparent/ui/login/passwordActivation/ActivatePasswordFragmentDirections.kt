/*
 * Builds the navigation action that leads from the password-activation screen to the login screen,
 * with optional login data and login response as arguments. The private constructor leaves the
 * companion factory as the only entry point. The NavDirections it returns supplies the action id
 * and builds a Bundle on demand from the two nullable values.
 */
package ru.jaltatec.sportparent.ui.login.passwordActivation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.response.LoginResponse
import ru.jaltatec.sportparent.core.network.wrappers.LoginData

@Suppress("SpellCheckingInspection")
class ActivatePasswordFragmentDirections private constructor() {
    /**
     * Private, so callers only ever see it as NavDirections.
     */
    private data class ActionActivatePasswordFragmentToLoginFragment(
        val loginData: LoginData? = null,
        val loginResponse: LoginResponse? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_activatePasswordFragment_to_loginFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // As in ActivatePasswordFragmentArgs, the write method depends on the class's
            // interface. A null value is still stored under its key, but if the class implements
            // neither interface the key is left out silently instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(LoginData::class.java)) {
                result.putParcelable("loginData", this.loginData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
                result.putSerializable("loginData", this.loginData as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(LoginResponse::class.java)) {
                result.putParcelable("loginResponse", this.loginResponse as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LoginResponse::class.java)) {
                result.putSerializable("loginResponse", this.loginResponse as
                        Serializable?)
            }
            return result
        }
    }

    companion object {
        /**
         * Both arguments default to null, so calling with no arguments navigates with empty
         * values.
         */
        fun actionActivatePasswordFragmentToLoginFragment(
            loginData: LoginData? = null,
            loginResponse: LoginResponse? = null
        ): NavDirections = ActionActivatePasswordFragmentToLoginFragment(loginData, loginResponse)
    }
}
