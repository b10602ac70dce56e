/*
 * Bundles a sportsman with group, school and achievements, with equality over all four fields,
 * matching the generated data-class hash, so the lists compare element by element.
 */
package ru.jaltatec.sportparent.core.network.objects

data class SportsmanAchievements(
    val sportsman: Person? = null,
    val group: Group? = null,
    val school: School? = null,
    val achievements: List<Achieve>
) {
    // Equality compares all four fields
    override fun equals(other: Any?): Boolean =
        other is SportsmanAchievements && other.sportsman == sportsman && other.group == group &&
                other.school == school && other.achievements == achievements
}
