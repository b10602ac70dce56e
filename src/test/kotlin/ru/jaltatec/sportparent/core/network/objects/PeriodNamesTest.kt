/*
 * Checks Period's localized names, read from the app's string resources under Robolectric.
 */
package ru.jaltatec.sportparent.core.network.objects

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltatec.sportparent.R

@RunWith(RobolectricTestRunner::class)
class PeriodNamesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun namesFollowTheExactTypeAndCountFromOne() {
        assertEquals(context.getString(R.string.reporting_period_quarter), Period(type = "Quarter").getLocalizedName(context))
        assertEquals(context.getString(R.string.reporting_period_trimster), Period(type = "Trimester").getLocalizedName(context))
        // The type is matched case-sensitively, so "quarter" falls back to the generic
        // reporting_period name.
        assertEquals(context.getString(R.string.reporting_period), Period(type = "quarter").getLocalizedName(context))
        // number counts from zero, so number 1 is shown as "2".
        assertEquals(
            "2 " + context.getString(R.string.reporting_period_semester),
            Period(number = 1, type = "Semester").getLocalizedNameWithNumber(context)
        )
    }
}
