/*
 * Carries the three arguments of the password-activation screen across navigation by packing them
 * into an Android Bundle and unpacking them again under fixed string keys. toBundle writes
 * validationRules through whichever of Parcelable or Serializable its class implements, then
 * writes the two strings. fromBundle reads the same keys back and throws on any key that is
 * missing or null. The keys in both methods must stay identical, or a round trip fails.
 */
package ru.jaltatec.sportparent.ui.login.passwordActivation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.jaltatec.sportparent.core.network.objects.ValidationRules

@Suppress("SpellCheckingInspection")
data class ActivatePasswordFragmentArgs(
    val validationRules: ValidationRules,
    val accessToken: String,
    val userName: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class rather than the instance, so every call takes the same branch,
        // and Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(ValidationRules::class.java)) {
            result.putParcelable("validationRules", this.validationRules as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidationRules::class.java)) {
            result.putSerializable("validationRules", this.validationRules as Serializable)
        } else {
            // Reached only if ValidationRules implements neither interface, in which case every
            // call throws.
            throw UnsupportedOperationException(ValidationRules::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("accessToken", this.accessToken)
        result.putString("userName", this.userName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivatePasswordFragmentArgs {
            // Points unmarshalling at the app's class loader so a custom ValidationRules can be
            // rebuilt from the bundle.
            bundle.classLoader = ActivatePasswordFragmentArgs::class.java.classLoader
            val __validationRules : ValidationRules?
            if (bundle.containsKey("validationRules")) {
                if (Parcelable::class.java.isAssignableFrom(ValidationRules::class.java) ||
                        Serializable::class.java.isAssignableFrom(ValidationRules::class.java)) {
                    // The cast fails with ClassCastException if the key holds a value of another
                    // type.
                    __validationRules = bundle.get("validationRules") as ValidationRules?
                    if (__validationRules == null) {
                        throw IllegalArgumentException("Argument \"validationRules\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ValidationRules::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"validationRules\" is missing and does not have an android:defaultValue")
            }
            val __accessToken : String?
            if (bundle.containsKey("accessToken")) {
                // getString yields null both for a stored null and for a non-String value under
                // this key, and either case is rejected below.
                __accessToken = bundle.getString("accessToken")
                if (__accessToken == null) {
                    throw IllegalArgumentException("Argument \"accessToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accessToken\" is missing and does not have an android:defaultValue")
            }
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            // All three locals are non-null here because every other path has thrown.
            return ActivatePasswordFragmentArgs(__validationRules, __accessToken, __userName)
        }
    }
}
