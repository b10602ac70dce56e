/*
 * Carries only a coach's nullable last name with initials, defaulting to null.
 */
package ru.jaltatec.sportparent.core.network.objects.coach

data class ShortCoach(
    val lastNameWithInitials: String? = null
)
