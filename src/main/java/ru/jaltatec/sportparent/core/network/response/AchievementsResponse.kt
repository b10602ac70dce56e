/*
 * Server reply whose payload holds achievements grouped per sportsman, possibly null.
 */
package ru.jaltatec.sportparent.core.network.response

import ru.jaltatec.sportparent.core.network.objects.SportsmanAchievements

class AchievementsResponse : BaseResponse<AchievementsResponse.Payload>() {

    data class Payload(val sportsmen: List<SportsmanAchievements>? = null)

}
