/*
 * Runs the signed-in app on the important tab through FeedHost. It checks the coming-trainings
 * strip and its header, one mark row and one competition-attachments row in the feed, and that a
 * row's more button switches to the schedule. Expected day texts are built from today's date with
 * the Russian locale, so they match the app's month and weekday names on any run.
 */
package ru.jaltatec.sportparent.ui.important

import ru.jaltatec.sportparent.StandInTest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import host.AndroidHost
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.MarkEvent
import ru.jaltatec.sportparent.core.network.objects.competition.CompetitionAttachmentEvent

/** The important tab after sign-in: coming trainings side by side, the feed by day, "more" to the schedule. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportantTabTest : StandInTest() {

    @Test
    fun showsComingTrainingsAndTheFeedByDayAndMoreOpensTheSchedule() {
        val activity = FeedHost.signIn()
        val coming = activity.findViewById<RecyclerView>(R.id.comingTrainingsRecyclerView)
        AndroidHost.waitUntil { coming.childCount > 0 }
        // Side by side under measured day headers, so the feed's title shows on the first screen.
        assertTrue(coming.layoutManager!!.canScrollHorizontally())
        // getHeaderView builds the sticky header for position 0; a non-zero width and height show
        // that it has been measured.
        val header = (coming.getItemDecorationAt(0) as StickyRecyclerHeadersDecoration).getHeaderView(coming, 0)
        assertTrue(header.width > 0 && header.height > 0)
        assertTrue("Последние события" in AndroidHost.texts(activity.window.decorView))

        // Last Wednesday's marks for Михаил (training 1105) and last Sunday's championship (7001) with its 3 attachments.
        val sunday = LocalDate.now().with(DayOfWeek.MONDAY).minusDays(1)
        // Uses the Russian locale so month and weekday names match the app's own text.
        fun day(date: LocalDate, pattern: String) = date.format(DateTimeFormatter.ofPattern(pattern, Locale("ru")))
        val mark = FeedHost.row(activity) { it is MarkEvent && it.training?.id == 1105L }
        // The mark row's texts are the child's first name, the subject with the training's day,
        // then the mark's name and value.
        assertEquals(listOf("Михаил", "Плавание, " + day(sunday.minusDays(4), "d MMMM"), "Техника", "2"), AndroidHost.texts(mark))
        // The feed's date row for that day also appears, this time with the weekday.
        assertTrue(day(sunday.minusDays(4), "d MMMM, EEE") in AndroidHost.texts(activity.window.decorView))
        val attachments = FeedHost.row(activity) { it is CompetitionAttachmentEvent && it.competition?.id == 7001L }
        // The attachments row ends with the attachment count, 3.
        assertEquals(listOf("Михаил", "Плавание, " + day(sunday, "d MMMM"), "3"), AndroidHost.texts(attachments))

        // A pick that accepts anything takes the first item; that row's more button switches the
        // bottom navigation to the schedule graph.
        FeedHost.row(activity) { true }.findViewById<View>(R.id.moreButton).performClick()
        AndroidHost.waitUntil { activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId == R.id.scheduleGraph }
    }
}
