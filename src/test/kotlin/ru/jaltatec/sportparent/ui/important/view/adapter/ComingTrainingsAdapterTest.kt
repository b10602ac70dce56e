/*
 * Builds a ComingTrainingsAdapter over three trainings, two today and one tomorrow, and checks its
 * sticky headers. Positions on the same day share a header id, and a new day gets a new one.
 * Binding a header for a position writes that day as day, month name and short weekday in Russian,
 * and selects the date text only for today.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter

import android.widget.FrameLayout
import android.widget.TextView
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.SportsmanTraining
import ru.jaltatec.sportparent.core.network.objects.Training
import ru.jaltatec.sportparent.core.utils.DateFormatterImpl
import ru.jaltatec.sportparent.ui.important.FeedHost

/** The coming trainings' sticky day headers: one per day, dated, today's marked. */
@RunWith(RobolectricTestRunner::class)
class ComingTrainingsAdapterTest {

    @Test
    fun trainingsOfOneDayShareAHeaderThatShowsTheDateAndMarksToday() {
        val today = LocalDate.now()
        // Dates are epoch seconds at the given hour in the system zone, the zone LocalDate.now()
        // uses, so the adapter's day split matches today. Hours 9 and 18 keep both of today's
        // trainings on one day.
        fun at(day: LocalDate, hour: Int) = SportsmanTraining(training = Training(date = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond()))
        val adapter = ComingTrainingsAdapter(listOf(at(today, 9), at(today, 18), at(today.plusDays(1), 9)), FeedHost.fake(
            ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener::class.java), DateFormatterImpl(Locale("ru")))

        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1))
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2))

        // One holder is bound twice, so the second bind must clear the selection the first one
        // set.
        val header = adapter.onCreateHeaderViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        val date = header.view.findViewById<TextView>(R.id.date)
        adapter.onBindHeaderViewHolder(header, 1)
        // Text and selection are compared as one pair, so a failure shows both.
        assertEquals(today.format(DateTimeFormatter.ofPattern("d MMMM, EEE", Locale("ru"))) to true, date.text.toString() to date.isSelected)
        adapter.onBindHeaderViewHolder(header, 2)
        assertEquals(false, date.isSelected)
    }
}
