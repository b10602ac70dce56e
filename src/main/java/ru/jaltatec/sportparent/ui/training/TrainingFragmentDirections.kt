/*
 * Builds the navigation action from the training screen to the media screen, carrying an optional
 * attachment URL.
 */
package ru.jaltatec.sportparent.ui.training

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.jaltatec.sportparent.R

class TrainingFragmentDirections private constructor() {
    private data class ActionTrainingFragmentToShowMediaFragment(
        val attachmentUrl: String?
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_trainingFragment_to_showMediaFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null URL is still stored under the key, so the receiver finds the key present with
            // a null value.
            result.putString("attachmentUrl", this.attachmentUrl)
            return result
        }
    }

    companion object {
        fun actionTrainingFragmentToShowMediaFragment(attachmentUrl: String?): NavDirections =
            ActionTrainingFragmentToShowMediaFragment(attachmentUrl)
    }
}
