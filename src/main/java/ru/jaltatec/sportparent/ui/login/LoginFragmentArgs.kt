/*
 * Packs two optional login values into an Android Bundle and rebuilds them from one, in the
 * NavArgs form that a navigation destination reads its arguments through. toBundle writes each
 * value under a fixed key, and it picks putParcelable or putSerializable by checking at run time
 * which interface the declared class implements. fromBundle reads the same keys back and casts
 * them. The keys "loginData" and "loginResponse" must stay the same in both methods, or values
 * written by one are never found by the other.
 */
package ru.jaltatec.sportparent.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.jaltatec.sportparent.core.network.response.LoginResponse
import ru.jaltatec.sportparent.core.network.wrappers.LoginData

data class LoginFragmentArgs(
    val loginData: LoginData? = null,
    val loginResponse: LoginResponse? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LoginData::class.java)) {
            result.putParcelable("loginData", this.loginData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
            result.putSerializable("loginData", this.loginData as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(LoginResponse::class.java)) {
            result.putParcelable("loginResponse", this.loginResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoginResponse::class.java)) {
            result.putSerializable("loginResponse", this.loginResponse as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel the app's
            // own classes.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            var loginData: LoginData? = null
            var loginResponse: LoginResponse? = null
            // A missing key leaves the value null, which matches the constructor default.
            if (bundle.containsKey("loginData")) {
                if (!Parcelable::class.java.isAssignableFrom(LoginData::class.java) && !Serializable::class.java.isAssignableFrom(
                        LoginData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(LoginData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast is to a nullable type, so a key stored with a null value reads back as
                // null instead of failing.
                loginData = bundle["loginData"] as LoginData?
            }

            if (bundle.containsKey("loginResponse")) {
                if (!Parcelable::class.java.isAssignableFrom(LoginResponse::class.java) && !Serializable::class.java.isAssignableFrom(
                        LoginResponse::class.java
                    )
                ) {
                    throw UnsupportedOperationException(LoginResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                loginResponse = bundle["loginResponse"] as LoginResponse?
            }

            return LoginFragmentArgs(loginData, loginResponse)
        }
    }
}
