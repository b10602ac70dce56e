/*
 * Converts the training screen's two ids between a typed object and a Bundle. toBundle writes them
 * under fixed keys and fromBundle reads them back, so the key strings must match in both methods.
 */
package ru.jaltatec.sportparent.ui.training

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrainingFragmentArgs(
    val trainingId: Long = 0L,
    val personId: Long = 0L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("trainingId", this.trainingId)
        result.putLong("personId", this.personId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainingFragmentArgs {
            bundle.classLoader = TrainingFragmentArgs::class.java.classLoader
            val __trainingId : Long
            // A missing key gives 0L, the same as the constructor default.
            // TrainingPresenter.handleArgs treats a zero id as nothing selected.
            if (bundle.containsKey("trainingId")) {
                __trainingId = bundle.getLong("trainingId")
            } else {
                __trainingId = 0L
            }
            val __personId : Long
            if (bundle.containsKey("personId")) {
                __personId = bundle.getLong("personId")
            } else {
                __personId = 0L
            }
            return TrainingFragmentArgs(__trainingId, __personId)
        }
    }
}
