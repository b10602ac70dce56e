/*
 * Drives AppActivity under Robolectric with native graphics through the achievements tab: the
 * current child's subject list, the dialog that switches to another child, that dialog's fate when
 * the activity is recreated, and a subject's detail screen. openTab brings every test to the same
 * starting point by waiting for the bottom navigation, selecting the achievements graph and
 * waiting until a subject row exists. Data arrives asynchronously, so every check follows an
 * AndroidHost.waitUntil. ShadowFirebaseAnalytics is installed so that logged events can be
 * inspected. Most assertions compare texts in the order AndroidHost.texts collects them, so
 * reordering views in a layout changes the expected lists.
 */
package ru.jaltatec.sportparent.ui.achievements

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AndroidHost
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.StandInTest
import ru.jaltatec.sportparent.core.metrics.ShadowFirebaseAnalytics
import ru.jaltatec.sportparent.core.network.objects.CommentMarks
import ru.jaltatec.sportparent.core.network.wrappers.AchievementSubjectHeaderWrapper
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementsSubjectFragment
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.main.AppActivity

/** The achievements tab and a subject's screen, from AppActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class AchievementsTest : StandInTest() {

    /**
     * The default argument signs in a fresh activity; a test that owns its ActivityController
     * passes that activity in instead. Both waits are needed, because before them findViewById
     * returns null for views not yet created.
     */
    private fun openTab(activity: Activity = signIn()): Activity {
        AndroidHost.waitUntil { activity.findViewById<View>(R.id.bottomNavigationView) != null }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.achievementsGraph
        AndroidHost.waitUntil { activity.findViewById<View>(R.id.itemAchievementTrainingRoot) != null }
        return activity
    }

    @Test
    fun showsTheFirstChildsSubjectsAndSwitchesToTheOtherChild() {
        val activity = openTab()
        // A lambda rather than a value, so each call collects the texts on screen at that moment
        // and not a snapshot taken before the waits.
        val texts = { AndroidHost.texts(activity.findViewById(R.id.achievementsFragmentRoot)) }
        AndroidHost.waitUntil { "Общая физическая подготовка" in texts() }
        // The first four texts are the current child's name, their group, the change button's
        // label and the first subject's name.
        assertEquals(listOf("Михаил Иванов", "Плавание НП-2 (Группа 2)", "Сменить", "Плавание"), texts().take(4))
        assertTrue(texts().toString(), texts().containsAll(listOf("Техника", "Дисциплина", "Выносливость", "Сила")))

        activity.findViewById<View>(R.id.changeButton).performClick()
        AndroidHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val school = "Спортивная школа олимпийского резерва «Юность»"
        assertEquals(listOf("Михаил Иванов", school, "Плавание НП-2 (Группа 2)",
            "Анна Иванова", school, "Художественная гимнастика УТ-1 (Группа 1)"), AndroidHost.texts(dialog.window!!.decorView))
        val rows = dialog.findViewById<RecyclerView>(R.id.sportsmenRecyclerView)
        // The current-child mark is visible only on the row of the child now selected, which is
        // the first row.
        assertEquals(listOf(View.VISIBLE, View.GONE),
            (0..1).map { rows.getChildAt(it).findViewById<View>(R.id.isCurrentImageView).visibility })

        // Tapping the second row switches to the other child. The wait needs both that child's
        // subject text and the dialog closed, and the tap must log an "action" event naming
        // itemPersonRoot.
        rows.getChildAt(1).performClick()
        AndroidHost.waitUntil { "Хореография" in texts() && !dialog.isShowing }
        assertTrue(ShadowFirebaseAnalytics.events.any { (name, values) -> name == "action" && values["controlName"] == "itemPersonRoot" })
        assertEquals(listOf("Анна Иванова", "Художественная гимнастика УТ-1 (Группа 1)", "Сменить",
            "Художественная гимнастика"), texts().take(4))
    }

    @Test
    fun theChildSwitchSheetClosesWhenTheScreenIsRecreated() {
        // Builds its own controller instead of using openTab's default, so that it can recreate
        // the activity later.
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        openTab(signIn(controller.get())).findViewById<View>(R.id.changeButton).performClick()
        AndroidHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        // Recreation builds a new activity; once the tab's content is back, the dialog from before
        // must not be showing.
        controller.recreate()
        AndroidHost.waitUntil { "Общая физическая подготовка" in AndroidHost.texts(controller.get().window.decorView) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun opensASubjectWithItsShortNameAsSubtitleAndItsTrainingsMarks() {
        val activity = openTab()
        activity.findViewById<View>(R.id.itemAchievementTrainingRoot).performClick()
        val toolbar = activity.findViewById<Toolbar>(R.id.mainToolbar)
        val list = { activity.findViewById<RecyclerView?>(R.id.achievementsSubjectRecyclerView) }
        // Position 1 holding a view holder means the header at position 0 and at least one
        // training row are laid out.
        AndroidHost.waitUntil { list()?.findViewHolderForAdapterPosition(1) != null }
        // The toolbar subtitle shows the subject's short name, not its full name.
        assertEquals("Плав.", toolbar.subtitle)
        val items = (list()!!.adapter as BaseItemAdapter).items
        assertEquals("Плавание", (items[0] as AchievementSubjectHeaderWrapper).subject?.name)
        val trainings = items.drop(1).map { it as CommentMarks }
        // Training rows must come newest first, in descending date order.
        assertEquals(trainings.sortedByDescending { it.date }, trainings)
        assertTrue(trainings.any { it.comment == "Заметный прогресс в технике гребка." })
        // date is in epoch seconds, so it is multiplied by 1000 for Date. The row shows that date
        // in the Russian format, then the comment, or fixed fallback text when the comment is
        // null.
        val date = SimpleDateFormat("d MMMM, EEE", Locale("ru")).format(Date(trainings[0].date!! * 1000))
        assertEquals(listOf(date, trainings[0].comment ?: "Без комментария"),
            AndroidHost.texts(list()!!.findViewHolderForAdapterPosition(1)!!.itemView).take(2))
        // After an empty answer, the next one with marks hides the empty state.
        FragmentManager.findFragment<AchievementsSubjectFragment>(list()!!).apply { displayEmptyData(true); showAchievements(items) }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.noDataContainer, R.id.achievementsSubjectRecyclerView).map { activity.findViewById<View>(it).visibility })

        // Back pops the subject screen: its list leaves the hierarchy, and the subtitle is reset
        // to empty text.
        activity.onBackPressed()
        AndroidHost.waitUntil { list() == null }
        assertEquals("", toolbar.subtitle.toString())
    }

}
