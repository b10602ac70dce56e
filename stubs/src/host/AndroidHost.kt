/*
 * The part of Android that a device gives the app and Robolectric does not, shared by the start
 * command and the tests: the device's ANDROID_ID, the manifest's FirebaseInitProvider started as
 * the system starts providers, the sportparent.api setting pointing at the backend stand-in, and the
 * manifest's account authenticator bound for SystemAccountManager as the system binds it.
 * It also runs the main looper while the app's background requests answer.
 */
package host

import android.Manifest
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltatec.sportparent.core.account.AppAuthenticatorService

object AndroidHost {

    /** Prepares the host for the app; call before the app's first screen starts. */
    fun boot(apiBaseUrl: String) {
        System.setProperty("sportparent.api", apiBaseUrl)
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2d9a7b3c41")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
        shadowOf(context).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
        val service = Robolectric.setupService(AppAuthenticatorService::class.java)
        SystemAccountManager.authenticator =
            IAccountAuthenticator.Stub.asInterface(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
    }

    /** Runs the main looper until [condition] holds, or fails after [millis]. */
    fun waitUntil(millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("the app did not get there in $millis ms")
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [millis]. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The texts (or hints) of the text views shown under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.toString())
        else -> emptyList()
    }
}
