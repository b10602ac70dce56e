/*
 * Groups one day's trainings; the list is required, the date may be null.
 */
package ru.jaltatec.sportparent.core.network.objects

data class DayTrainings(
    val date: Long? = null,
    val sportsmanTrainings: List<SportsmanTraining>
)
