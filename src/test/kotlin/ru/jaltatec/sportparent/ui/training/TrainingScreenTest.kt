/*
 * Signs in, opens the training with id 1105 from its mark row in the important feed, and checks
 * the screen's texts against fixed data, including a date computed from the current week. It then
 * taps the two media items. The picture opens full-screen without toolbar or bottom navigation,
 * and closing it restores the training. The video is handed to another app as an ACTION_VIEW
 * intent, and once Robolectric refuses intents that no activity resolves, the failed start is
 * reported on the training screen.
 */
package ru.jaltatec.sportparent.ui.training

import ru.jaltatec.sportparent.StandInTest
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.MarkEvent
import ru.jaltatec.sportparent.ui.important.FeedHost

/** A training opened from a mark in the important feed, its picture in the media screen and its video outside. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrainingScreenTest : StandInTest() {

    @Test
    fun showsTheTrainingOpensItsPictureAndHandsItsVideoToAViewer() {
        val activity = FeedHost.signIn()
        // Михаил's swimming training of last Wednesday (1105): two marks, a comment, a video and a picture.
        FeedHost.row(activity) { it is MarkEvent && it.training?.id == 1105L }.performClick()

        val root = activity.window.decorView
        val media = { activity.findViewById<RecyclerView>(R.id.mediaListView) }
        // The teacher's name and both media tiles together show that the training and its
        // attachments have rendered before any texts are read.
        AndroidHost.waitUntil { "Сергей Волков" in AndroidHost.texts(root) && media().childCount == 2 }
        // with(MONDAY) moves to the Monday of the same Monday-to-Sunday week, even from a Sunday.
        // Going back 5 days from there always lands on the previous week's Wednesday.
        val day = LocalDate.now().with(DayOfWeek.MONDAY).minusDays(5)
        val texts = AndroidHost.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "17:00 - 18:30, " + day.format(DateTimeFormatter.ofPattern("d MMMM, EEE", Locale("ru"))),
            "Плавание НП-2 (Группа 2), Плавание", "Бассейн «Волна», 25-метровая чаша\nул. Морская, 5",
            "Контрольная дистанция 200 м, результаты записаны.", "Михаил Иванов", "Отличная работа ног!",
            "Техника", "Дисциплина")))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)

        // Child 1 is the picture and child 0 the video, as the later steps check.
        media().getChildAt(1).performClick()
        AndroidHost.waitUntil { activity.findViewById<ImageView>(R.id.mediaImage)?.drawable != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mainToolbar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)
        activity.findViewById<View>(R.id.closeImageView).performClick()
        AndroidHost.waitUntil { "Сергей Волков" in AndroidHost.texts(root) && media().childCount == 2 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mainToolbar).visibility)

        media().getChildAt(0).performClick()
        // Takes the intent the tap started, so its action, link and type can be checked without
        // anything being launched.
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("${stub.baseUrl()}/files/attachments/4/original.mp4", viewer.dataString)
        assertEquals("video/mp4", viewer.type)

        // With no app that plays it, the tap shows the failure on the training screen.
        shadowOf(activity.application).checkActivities(true)
        media().getChildAt(0).performClick()
        // Passes once the screen's texts include the ACTION_VIEW action string.
        AndroidHost.waitUntil { Intent.ACTION_VIEW in AndroidHost.texts(root) }
    }
}
