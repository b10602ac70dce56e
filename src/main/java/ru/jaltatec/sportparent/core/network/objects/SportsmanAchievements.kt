package ru.jaltatec.sportparent.core.network.objects

/**
 * The generated hashCode covers all four fields, including the achievements list contents.
 */
data class SportsmanAchievements(
    val sportsman: Person? = null,
    val group: Group? = null,
    val school: School? = null,
    val achievements: List<Achieve>
) {
    // Equality is decided by comparing hash codes
    override fun equals(other: Any?): Boolean =
        other is SportsmanAchievements && other.hashCode() == hashCode()
}
