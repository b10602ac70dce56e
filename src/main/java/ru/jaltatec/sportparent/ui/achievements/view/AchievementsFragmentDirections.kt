/*
 * Builds the navigation action from the achievements screen to the achievements subject screen.
 * The companion factory wraps the four arguments in a private NavDirections value, and the
 * navigation component reads its action id and argument bundle when a caller navigates with it.
 */
package ru.jaltatec.sportparent.ui.achievements.view

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.jaltatec.sportparent.R

class AchievementsFragmentDirections private constructor() {
  private data class ActionAchievementsFragmentToAchievementsSubjectFragment(
    public val subjectId: Long = 0,
    public val groupId: Long = 0,
    public val personId: Long = 0,
    public val screenSubtitle: String = "achievements"
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_achievementsFragment_to_achievementsSubjectFragment

    /**
     * Every argument is written, so one the caller omits still arrives with its default (zero for
     * the ids, "achievements" for the subtitle); the keys must match the argument names the
     * destination reads.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("subjectId", this.subjectId)
      result.putLong("groupId", this.groupId)
      result.putLong("personId", this.personId)
      result.putString("screenSubtitle", this.screenSubtitle)
      return result
    }

  }

  public companion object {
    public fun actionAchievementsFragmentToAchievementsSubjectFragment(
      subjectId: Long = 0,
      groupId: Long = 0,
      personId: Long = 0,
      screenSubtitle: String = "achievements"
    ): NavDirections = ActionAchievementsFragmentToAchievementsSubjectFragment(subjectId, groupId,
        personId, screenSubtitle)
  }
}
