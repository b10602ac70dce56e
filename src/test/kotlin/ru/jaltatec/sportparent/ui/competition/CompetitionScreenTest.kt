/*
 * Holds two tests of the competition screen. The first runs the whole app, opens a competition
 * from a coach's comment row in the important feed through FeedHost and checks both tabs. The
 * second drives CompetitionPresenter alone with PausingView, checking that an answer arriving
 * while the view is paused is shown only after it resumes. Expected date texts are computed from
 * today's date, not fixed.
 */
package ru.jaltatec.sportparent.ui.competition

import ru.jaltatec.sportparent.StandInTest
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import host.AndroidHost
import io.reactivex.subjects.SingleSubject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.competition.Competition
import ru.jaltatec.sportparent.core.network.objects.competition.CompetitionCommentEvent
import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository
import ru.jaltatec.sportparent.ui.competition.tab.CompetitionView
import ru.jaltatec.sportparent.ui.important.FeedHost

/** A competition opened from its coach's comment in the important feed, with its two tabs; its presenter across a pause. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompetitionScreenTest : StandInTest() {

    @Test
    fun showsTheCompetitionWithItsMainAndInfoTabs() {
        val activity = FeedHost.signIn()
        // The school's swimming championship of last Sunday (7001).
        FeedHost.row(activity) { it is CompetitionCommentEvent && it.competition?.id == 7001L }.performClick()

        val root = activity.window.decorView
        // with(MONDAY) moves to the current week's Monday, and one day back is the Sunday just
        // before the current week, whatever weekday today is.
        val day = LocalDate.now().with(DayOfWeek.MONDAY).minusDays(1)
        // Waits for both the title and all three attachments in mediaRecycler, so the texts read
        // next are complete.
        AndroidHost.waitUntil { "Первенство школы по плаванию" in AndroidHost.texts(root) && activity.findViewById<RecyclerView>(R.id.mediaRecycler)?.childCount == 3 }
        assertTrue(AndroidHost.texts(root).toString(), AndroidHost.texts(root).containsAll(listOf(
            "10:00-13:00, " + day.format(DateTimeFormatter.ofPattern("d MMMM, EEEE")),
            "Плавание НП-2 (Группа 2)",
            "Сбор в 9:15 у входа в бассейн. Взять шапочку, очки, полотенце и сменную обувь.")))
        // The bottom navigation is hidden while this screen is open.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)
        // An attachment that no installed app opens leaves the screen as it is.
        shadowOf(activity.application).checkActivities(true)
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, so this click passes only if the screen handles that case itself.
        activity.findViewById<RecyclerView>(R.id.mediaRecycler).getChildAt(0).performClick()

        // The second tab shows the coach, the place, the date in dd.MM.yyyy form and the time
        // range.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AndroidHost.waitUntil { "Волков С. П." in AndroidHost.texts(root) }
        assertTrue(AndroidHost.texts(root).toString(), AndroidHost.texts(root).containsAll(listOf(
            "Бассейн «Волна», ул. Морская, 5", day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), "10:00-13:00")))
    }

    /**
     * Records each view call as a string, in order, so the test can compare the whole sequence; no
     * context is needed.
     */
    private class PausingView : CompetitionView, LifecycleOwner {
        val registry = LifecycleRegistry(this)
        val shown = mutableListOf<String>()
        override fun getLifecycle() = registry
        override fun showCompetition(competition: Competition) { shown += "competition ${competition.name}" }
        override fun displayProgress(visibility: Boolean) { shown += "progress $visibility" }
        override fun getContext(): Context? = null
    }

    @Test
    fun aCompetitionAnsweredWhileTheScreenIsPausedShowsWhenItResumes() {
        val answer = SingleSubject.create<Competition>()
        val presenter = CompetitionPresenter(FeedHost.accountHelper(), FeedHost.fake(CompetitionRepository::class.java) { answer })
        // The view is RESUMED before attachment, so the request starts while the view is active.
        val view = PausingView().apply { registry.currentState = Lifecycle.State.RESUMED }
        presenter.attachView(view, view.registry)
        presenter.getCompetition(7001)
        // The pause comes before the answer. Idling the main looper then runs any pending
        // delivery, so a presenter that ignored the pause would show the result now.
        view.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        answer.onSuccess(Competition(name = "Первенство школы по плаванию"))
        shadowOf(Looper.getMainLooper()).idle()

        view.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        AndroidHost.waitUntil { "progress false" in view.shown }
        // The request's progress true comes first; the competition and progress false appear only
        // after ON_RESUME.
        assertEquals(listOf("progress true", "competition Первенство школы по плаванию", "progress false"), view.shown)
    }
}
