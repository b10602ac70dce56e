/*
 * Groups the three ids of one request; data-class equality compares all three.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject.data

data class AchievementSubjectRequestData(
    val subjectId: Long,
    val personId: Long,
    val groupId: Long
)
