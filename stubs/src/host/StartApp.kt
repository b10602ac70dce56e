/*
 * The host's part of the start command (README): stands in for Android, which has no device here.
 * It starts the backend stand-in, points the app at it through the sportparent.api setting, and
 * launches the manifest's launcher activity under the manifest's Application in Robolectric, then
 * prints the texts of the screen shown and writes a PNG of it.
 * Optional: -Dstart.login=LOGIN -Dstart.password=PASSWORD types them into the login screen and
 * signs in; -Dstart.tab=<menu item id name, e.g. scheduleGraph> selects a main tab.
 */
package host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import backendstub.BackendStub
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.jaltatec.sportparent.R

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SystemAccountManager::class])
class StartApp {

    @Test
    fun start() {
        val stub = BackendStub.start(0)
        try {
            AndroidHost.boot(stub.baseUrl())
            val context = RuntimeEnvironment.getApplication()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
            val activity = Robolectric.buildActivity(
                Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch
            ).setup().get()
            AndroidHost.settle(3000)
            val login = System.getProperty("start.login")
            if (login != null) {
                activity.findViewById<EditText>(R.id.username).setText(login)
                activity.findViewById<EditText>(R.id.password).setText(System.getProperty("start.password", ""))
                activity.findViewById<View>(R.id.loginButton).performClick()
                AndroidHost.settle(5000)
            }
            System.getProperty("start.tab")?.let { tab ->
                activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId =
                    context.resources.getIdentifier(tab, "id", context.packageName)
                AndroidHost.settle(5000)
            }
            val root = activity.window.decorView
            println("== Screen texts")
            AndroidHost.texts(root).forEach { println(it) }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png", "target/start.png")).absoluteFile
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Screen picture: $png")
        } finally {
            stub.stop()
        }
    }
}
