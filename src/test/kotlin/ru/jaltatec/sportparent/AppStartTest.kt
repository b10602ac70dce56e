package ru.jaltatec.sportparent

import host.AndroidHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app launched as Android launches it, against the backend stand-in (native graphics: LetterAvatar measures real text). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : StandInTest() {

    @Test
    fun signsInAndShowsTheImportantTabFromTheBackend() {
        val activity = signIn()

        AndroidHost.waitUntil { "Михаил" in AndroidHost.texts(activity.window.decorView) }
        val texts = AndroidHost.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Анна" in texts && "ул. Спортивная, 12" in texts)
    }

}
