/*
 * Carries this screen's navigation arguments and converts them to and from a Bundle under the keys
 * id, pushId and pushType.
 */
package ru.jaltatec.sportparent.ui.competition

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CompetitionFragmentArgs(
    val id: Long,
    val pushId: String?,
    val pushType: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // All three keys are written even when the strings are null, so a bundle from toBundle
        // passes every key check in fromBundle.
        val result = Bundle()
        result.putLong("id", this.id)
        result.putString("pushId", this.pushId)
        result.putString("pushType", this.pushType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompetitionFragmentArgs {
            bundle.classLoader = CompetitionFragmentArgs::class.java.classLoader
            val __id: Long
            // Each key must be present or IllegalArgumentException is thrown; for pushId and
            // pushType the stored value may still be null.
            if (bundle.containsKey("id")) {
                // getLong is reached only when the key exists, so a missing id never silently
                // becomes 0.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __pushId: String?
            if (bundle.containsKey("pushId")) {
                __pushId = bundle.getString("pushId")
            } else {
                throw IllegalArgumentException("Required argument \"pushId\" is missing and does not have an android:defaultValue")
            }
            val __pushType: String?
            if (bundle.containsKey("pushType")) {
                __pushType = bundle.getString("pushType")
            } else {
                throw IllegalArgumentException("Required argument \"pushType\" is missing and does not have an android:defaultValue")
            }
            return CompetitionFragmentArgs(__id, __pushId, __pushType)
        }
    }
}
