/*
 * Holds the four navigation arguments of the achievements screen and converts them to and from a
 * Bundle under fixed string keys. Both directions use the same defaults: 0 for each id and
 * "achievements" for the subtitle. A round trip through toBundle and fromBundle therefore returns
 * an equal instance.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject

import android.os.Bundle
import androidx.navigation.NavArgs

data class AchievementsSubjectFragmentArgs(
    val subjectId: Long = 0,
    val groupId: Long = 0,
    val personId: Long = 0,
    val screenSubtitle: String = "achievements"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // These keys must match the ones fromBundle reads.
        val result = Bundle()
        result.putLong("subjectId", this.subjectId)
        result.putLong("groupId", this.groupId)
        result.putLong("personId", this.personId)
        result.putString("screenSubtitle", this.screenSubtitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AchievementsSubjectFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = AchievementsSubjectFragmentArgs::class.java.classLoader
            val __subjectId : Long
            // Each missing key falls back to its default. For example, a bundle holding only
            // groupId=7 yields (0, 7, 0, "achievements").
            if (bundle.containsKey("subjectId")) {
                __subjectId = bundle.getLong("subjectId")
            } else {
                __subjectId = 0
            }
            val __groupId : Long
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getLong("groupId")
            } else {
                __groupId = 0
            }
            val __personId : Long
            if (bundle.containsKey("personId")) {
                __personId = bundle.getLong("personId")
            } else {
                __personId = 0
            }
            val __screenSubtitle : String
            if (bundle.containsKey("screenSubtitle")) {
                // A key that is present but holds null throws, while an absent key takes the
                // default.
                __screenSubtitle = bundle.getString("screenSubtitle") ?:
                        throw IllegalArgumentException("Argument \"screenSubtitle\" is marked as non-null but was passed a null value.")
            } else {
                __screenSubtitle = "achievements"
            }
            return AchievementsSubjectFragmentArgs(__subjectId, __groupId, __personId, __screenSubtitle)
        }
    }
}
