/*
 * Checks WeekRangeView inflated from fragment_schedule. It starts on the current Monday-to-Sunday
 * week, labels that week through the given formatter and reports each new week to its listener
 * when an arrow is tapped. The formatter echoes the pattern and the local date, so the label can
 * be compared exactly.
 */
package ru.jaltatec.sportparent.ui.custom

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltatec.sportparent.R

@RunWith(RobolectricTestRunner::class)
class WeekRangeViewTest {

    @Test
    fun reportsAndLabelsMondayToSundayOfThisWeekAndStepsAWeekEachWay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(R.layout.fragment_schedule)
        val view = activity.findViewById<WeekRangeView>(R.id.weeklyView)
        val weeks = ArrayList<LocalDate>()
        // With null arguments the view shows the current week, as the label assertion confirms.
        view.setCurrentWeek(null, null)
        view.setDateFormatter(object : WeekRangeDateFormatter {
            override fun getFormattedDate(timestamp: Long, format: String) =
                "$format " + Instant.ofEpochSecond(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
        })
        view.setWeekChangeListener(object : WeekRangeView.OnWeekChangeListener {
            override fun onWeekChanged(start: LocalDate, end: LocalDate) {
                weeks += listOf(start, end)
            }
        })
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        assertEquals("d MMMM $monday - d MMMM ${monday.plusDays(6)}", view.findViewById<TextView>(R.id.weekText).text)

        for (arrow in listOf(R.id.nextWeek, R.id.previousWeek, R.id.previousWeek)) {
            view.findViewById<View>(arrow).performClick()
            // Idling one second after each tap lets delayed main-looper work run before the next
            // tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Four pairs for three taps: the current week is reported before any tap, then next,
        // previous and previous give +1, 0 and -1 weeks.
        assertEquals(listOf(0L, 1L, 0L, -1L).flatMap { listOf(monday.plusWeeks(it), monday.plusWeeks(it).plusDays(6)) }, weeks)
    }
}
