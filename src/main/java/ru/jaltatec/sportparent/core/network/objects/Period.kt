/*
 * Describes a reporting period with its type, zero-based number, start and finish values and study
 * year, and turns it into a localized name. Equality and hash leave out isCurrent, so the same
 * period read with a different current flag still counts as equal and hashes the same.
 */
package ru.jaltatec.sportparent.core.network.objects

import android.content.Context
import java.io.Serializable
import ru.jaltatec.sportparent.R

data class Period(
    val id: Long? = null,
    val number: Long? = null,
    val type: String? = null,
    val dateStart: Long? = null,
    val dateFinish: Long? = null,
    val studyYear: Long? = null,
    val isCurrent: Boolean? = null
) : Serializable {
    fun getLocalizedName(context: Context): String {
        return context.getString(
            when (type) {
                Type.Quarter.name -> R.string.reporting_period_quarter
                Type.Semester.name -> R.string.reporting_period_semester
                Type.HalfYear.name -> R.string.reporting_period_halfyear
                Type.Trimester.name -> R.string.reporting_period_trimster
                Type.Module.name -> R.string.reporting_period_module
                else -> R.string.reporting_period
            }
        )
    }

    /**
     * Adds 1 to number before printing it, so number 0 with type "Quarter" gives "1 " followed by
     * the localized quarter string.
     */
    fun getLocalizedNameWithNumber(context: Context) = "${number?.plus(1)} ${getLocalizedName(context)}"

    override fun equals(other: Any?): Boolean {
        return if (other is Period) {
            other.id == id &&
                    other.number == number &&
                    other.type == type &&
                    other.dateStart == dateStart &&
                    other.dateFinish == dateFinish &&
                    other.studyYear == studyYear
        } else false
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (dateStart?.hashCode() ?: 0)
        result = 31 * result + (dateFinish?.hashCode() ?: 0)
        result = 31 * result + (studyYear?.hashCode() ?: 0)
        return result
    }

    /**
     * The constant names are the exact strings that getLocalizedName expects in type.
     */
    enum class Type {
        HalfYear,
        Quarter,
        Semester,
        Trimester,
        Module
    }
}
