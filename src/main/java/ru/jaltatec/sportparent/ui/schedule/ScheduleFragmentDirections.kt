/*
 * Builds navigation actions that lead out of the schedule screen. Each companion factory wraps its
 * arguments in a private data class. Its getActionId returns the action resource, and getArguments
 * packs the values into a new Bundle under fixed keys that must match the destination's argument
 * names. The private constructor leaves the factories as the only entry point.
 */
package ru.jaltatec.sportparent.ui.schedule

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.jaltatec.sportparent.R

class ScheduleFragmentDirections private constructor() {
  private data class ActionScheduleFragmentToTrainingFragment(
    val trainingId: Long = 0L,
    val personId: Long = 0L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scheduleFragment_to_trainingFragment

    /**
     * A fresh Bundle is built on every call; when the factory gets no ids, both default to 0.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("trainingId", this.trainingId)
        result.putLong("personId", this.personId)
        return result
      }
  }

  private data class ActionScheduleFragmentToCompetitionFragment(
    val id: Long,
    val pushId: String?,
    val pushType: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scheduleFragment_to_competitionFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        // Null push values are stored as null entries under their keys, not left out.
        result.putString("pushId", this.pushId)
        result.putString("pushType", this.pushType)
        return result
      }
  }

  companion object {
    fun actionScheduleFragmentToTrainingFragment(trainingId: Long = 0L, personId: Long = 0L):
        NavDirections =
        ActionScheduleFragmentToTrainingFragment(trainingId, personId)

    fun actionScheduleFragmentToCompetitionFragment(
      id: Long,
      pushId: String?,
      pushType: String?
    ): NavDirections =
        ActionScheduleFragmentToCompetitionFragment(id, pushId, pushType)
  }
}
