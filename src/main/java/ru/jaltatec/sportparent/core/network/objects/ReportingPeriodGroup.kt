/*
 * Groups serializable periods and picks one by its current flag or by date, while equality and
 * hash use only id and the period list.
 */
package ru.jaltatec.sportparent.core.network.objects

import java.io.Serializable

class ReportingPeriodGroup(
    val id: Long? = null,
    val periods: List<Period>? = null
): Serializable {
    fun getCurrentPeriod(): Period? = periods?.find { it.isCurrent ?: false }
    fun getCurrentOrFirstExistsPeriod(): Period? = if (periods.isNullOrEmpty()) null else getCurrentPeriod() ?: periods.first()
    fun getContainedPeriod(date: Long): Period? = periods?.firstOrNull {
        // Bounds are inclusive, so date 150 matches start 100 and finish 200, and a missing bound
        // becomes an extreme value that almost no date passes.
        date >= (it.dateStart ?: Long.MAX_VALUE)
                && date <= (it.dateFinish ?: Long.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean =
        other is ReportingPeriodGroup && other.id == id && other.periods == periods

    override fun hashCode(): Int = (id?.hashCode() ?: 0) * 31 + (periods?.hashCode() ?: 0)
}
