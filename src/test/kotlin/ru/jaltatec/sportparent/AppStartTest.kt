package ru.jaltatec.sportparent

import android.view.View
import android.widget.EditText
import host.AndroidHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.sportparent.ui.main.AppActivity

/** The app launched as Android launches it, against the backend stand-in (native graphics: LetterAvatar measures real text). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : StandInTest() {

    @Test
    fun signsInAndShowsTheImportantTabFromTheBackend() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        AndroidHost.waitUntil { activity.findViewById<View>(R.id.loginButton) != null }

        activity.findViewById<EditText>(R.id.username).setText("ivanova")
        activity.findViewById<EditText>(R.id.password).setText("sport2024")
        activity.findViewById<View>(R.id.loginButton).performClick()

        AndroidHost.waitUntil { "Михаил" in AndroidHost.texts(activity.window.decorView) }
        val texts = AndroidHost.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Анна" in texts && "ул. Спортивная, 12" in texts)
    }

}
