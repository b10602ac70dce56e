/*
 * Supplies navigation directions from the important screen to a training screen and to a
 * competition screen. Two private data classes each report a navigation action id and pack their
 * fields into a Bundle under fixed keys such as trainingId or pushId. Callers reach them only
 * through the companion factories, which return them as NavDirections.
 */
package ru.jaltatec.sportparent.ui.important

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.jaltatec.sportparent.R

class ImportantFragmentDirections private constructor() {
  private data class ActionImportantFragmentToTrainingFragment(
    val trainingId: Long = 0,
    val personId: Long = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_importantFragment_to_trainingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("trainingId", this.trainingId)
      result.putLong("personId", this.personId)
      return result
    }
  }

  private data class ActionImportantFragmentToCompetitionFragment(
    val id: Long,
    val pushId: String?,
    val pushType: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_importantFragment_to_competitionFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("id", this.id)
      // A null pushId or pushType is still written, as a null string under its key.
      result.putString("pushId", this.pushId)
      result.putString("pushType", this.pushType)
      return result
    }
  }

  companion object {
    fun actionImportantFragmentToTrainingFragment(
      trainingId: Long = 0,
      personId: Long = 0
    ): NavDirections = ActionImportantFragmentToTrainingFragment(trainingId, personId)

    fun actionImportantFragmentToCompetitionFragment(
      id: Long,
      pushId: String?,
      pushType: String?
    ): NavDirections = ActionImportantFragmentToCompetitionFragment(id, pushId, pushType)
  }
}
