/*
 * Builds the navigation action from the login screen to the password activation screen, which
 * carries the validation rules, the access token and the user name. The outer constructor and the
 * action class are both private, so the companion factory is the only way to get one. Callers
 * receive it as a plain NavDirections, which the navigation controller reads through getActionId
 * and getArguments.
 */
package ru.jaltatec.sportparent.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.ValidationRules

class LoginFragmentDirections private constructor() {
    private data class ActionLoginFragmentToActivatePasswordFragment(
        val validationRules: ValidationRules,
        val accessToken: String,
        val userName: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_activatePasswordFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // A ValidationRules class that is neither Parcelable nor Serializable throws here,
                // while the args class leaves such a value out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(ValidationRules::class.java)) {
                    result.putParcelable(
                        "validationRules",
                        this.validationRules as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(ValidationRules::class.java)) {
                    result.putSerializable(
                        "validationRules",
                        this.validationRules as Serializable?
                    )
                } else {
                    throw UnsupportedOperationException(ValidationRules::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Strings need no type check and are stored under keys named after their
                // properties.
                result.putString("accessToken", this.accessToken)
                result.putString("userName", this.userName)
                return result
            }
    }

    companion object {
        fun actionLoginFragmentToActivatePasswordFragment(
            validationRules: ValidationRules,
            accessToken: String,
            userName: String
        ): NavDirections =
            ActionLoginFragmentToActivatePasswordFragment(
                validationRules,
                accessToken,
                userName
            )
    }
}
