package ru.jaltatec.sportparent

import android.app.Activity
import android.view.View
import android.widget.EditText
import backendstub.BackendStub
import host.AndroidHost
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import ru.jaltatec.sportparent.ui.main.AppActivity

/** A test class of the app against one in-process backend stand-in, shared by its tests. */
abstract class StandInTest {
    @Before
    fun boot() = AndroidHost.boot(stub.baseUrl())

    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic
        fun startStub() {
            stub = BackendStub.start(0)
        }

        @AfterClass @JvmStatic
        fun stopStub() = stub.stop()

        /** Launches AppActivity and signs in as the stand-in's parent through the login screen's views. */
        fun signIn(): AppActivity = signIn(Robolectric.buildActivity(AppActivity::class.java).setup().get())

        /** Signs in as the stand-in's parent through the login screen that [activity] shows. */
        fun <A : Activity> signIn(activity: A): A {
            AndroidHost.waitUntil { activity.findViewById<View?>(R.id.loginButton) != null }
            activity.findViewById<EditText>(R.id.username).setText("ivanova")
            activity.findViewById<EditText>(R.id.password).setText("sport2024")
            activity.findViewById<View>(R.id.loginButton).performClick()
            return activity
        }
    }
}
