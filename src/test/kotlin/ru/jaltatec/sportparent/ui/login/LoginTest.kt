/*
 * Drives sign-in, the help dialog and password activation through AppActivity under Robolectric,
 * and unit-tests LoginPresenter alone. The UI tests fill fields, click, then poll with
 * AndroidHost.waitUntil until a text appears, because replies arrive asynchronously on the looper.
 * The reflective fake helper, which the activation presenter test also uses, turns any interface
 * into a recorder that appends every call to one shared list, so a test can assert the exact order
 * of view and repository calls.
 */
package ru.jaltatec.sportparent.ui.login

import android.accounts.AccountManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import host.AndroidHost
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.StandInTest
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.response.LoginResponse
import ru.jaltatec.sportparent.core.network.wrappers.LoginData
import ru.jaltatec.sportparent.ui.main.AppActivity

/** A fake of interface [type]: records each call, as name(arguments), in [calls] and returns [answer]'s value. */
internal fun <T> fake(type: Class<T>, calls: MutableList<String>, answer: (String) -> Any? = { null }): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls += method.name + (args?.joinToString(", ", "(", ")") ?: "")
        // A call with no arguments has null args and is recorded as its bare name, such as
        // getLogin. Other calls are recorded with each argument's toString, for example
        // showError(java.lang.Throwable: access token is empty).
        answer(method.name)
    })

/**
 * Gson builds a response of any shape from a JSON literal, including one with fields left out.
 */
internal fun loginResponse(json: String): LoginResponse = Gson().fromJson(json, LoginResponse::class.java)

/** Sign-in, the "can't sign in" dialog and password activation, from AppActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest : StandInTest() {

    // Reassigned by every launch(), so the helpers below always act on the newest activity.
    private lateinit var activity: AppActivity

    private fun launch() {
        // setup() drives the activity through create, start and resume, so its view tree exists
        // when the call returns.
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    // A nullable type argument lets a test ask for a view that is absent and get null back.
    private fun <T : View?> view(id: Int): T = activity.findViewById(id)

    // Uses `in` on the collected texts, so it waits for a text that equals the given string, not
    // one that merely contains it.
    private fun waitFor(text: String) = AndroidHost.waitUntil { text in AndroidHost.texts(activity.window.decorView) }

    // Sets both fields before every click, so each call replaces what the previous one left.
    private fun signIn(login: String, password: String) {
        view<EditText>(R.id.username).setText(login)
        view<EditText>(R.id.password).setText(password)
        view<View>(R.id.loginButton).performClick()
    }

    @Test
    fun signsInStoresTheAccountAndBackClosesTheLoginScreen() {
        launch()
        AndroidHost.waitUntil { view<View?>(R.id.loginButton) != null }
        // On the login screen, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        launch()
        // The order matters. An empty login is reported first, then a missing password, then a
        // wrong pair, and only then does a valid pair get through.
        signIn("", "")
        waitFor("Введите логин")
        signIn("ivanova", "")
        waitFor("Введите пароль")
        signIn("ivanova", "wrong")
        waitFor("Неверный логин или пароль")
        signIn("ivanova", "sport2024")
        // Asserted straight after the click, with no wait, so it catches the button disabled while
        // the request is in flight.
        assertFalse(view<View>(R.id.loginButton).isEnabled)
        waitFor("Михаил")

        val context = RuntimeEnvironment.getApplication()
        val accountManager = AccountManager.get(context)
        // single() also checks that signing in again left exactly one account of this type.
        val account = accountManager.getAccountsByType("ru.jaltatec.sportparent").single()
        assertEquals("ivanova", account.name)
        assertFalse(accountManager.peekAuthToken(account, "full_access").isNullOrEmpty())
        val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        // The refresh token is kept under the login plus ".refresh_token". Both entries are
        // written asynchronously, so they are polled.
        AndroidHost.waitUntil { prefs.getString("ivanova.refresh_token", null) != null && prefs.contains("user_context") }

        // A fresh activity with the account already stored never shows the login button.
        launch()
        waitFor("Михаил")
        assertNull(view<View?>(R.id.loginButton))
    }

    @Test
    fun cantSignInDialogWritesToSupportOrSaysThereIsNoMailApp() {
        launch()
        AndroidHost.waitUntil { view<View?>(R.id.cantLoginButton) != null }
        // Each call clicks cantLoginButton again, so every button press acts on a newly shown
        // dialog.
        fun dialogButton(which: Int) {
            view<View>(R.id.cantLoginButton).performClick()
            // getLatestDialog can still return the earlier, dismissed dialog, so the wait is for
            // one that is showing.
            AndroidHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.getButton(which).performClick()
            AndroidHost.waitUntil { !dialog.isShowing }
        }
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        // The negative button only dismisses the dialog and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // With no app on the device able to handle mail, the positive button shows a message
        // instead of starting anything.
        waitFor("Не найдено приложение для отправки письма")

        // Registers an activity that answers ACTION_SENDTO with a mailto scheme and the default
        // category, so the app's mail intent can now resolve.
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("mailto")
            })
        }
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        val chooser = shadowOf(activity).nextStartedActivity
        // What starts is a chooser, and the mail intent itself travels as its EXTRA_INTENT.
        val mailIntent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mailIntent.action)
        // The address is URL-encoded inside the mailto data, so its @ appears as %40.
        assertTrue(mailIntent.data.toString(), "support%40example.com" in mailIntent.data.toString())
    }

    @Test
    fun activatesTheNewPasswordThenSignsInWithIt() {
        launch()
        // Signing in with a login that is not yet activated leads to the activation screen rather
        // than the main flow.
        signIn("petrov", "welcome1")
        AndroidHost.waitUntil { view<View?>(R.id.doneButton) != null }
        waitFor("petrov")

        val password = view<EditText>(R.id.passwordEditText)
        val repeat = view<EditText>(R.id.repeatPasswordEditText)
        val passwordLayout = view<TextInputLayout>(R.id.passwordTextInputLayout)
        val repeatLayout = view<TextInputLayout>(R.id.repeatPasswordTextInputLayout)
        // Four characters is under the six-character minimum, and the helper text updates
        // synchronously.
        password.setText("abc1")
        assertEquals("Пароль должен быть не короче 6 символов", passwordLayout.helperText)
        password.setText("secret12")
        assertTrue(passwordLayout.helperText.isNullOrEmpty())
        repeat.setText("secret1")
        // The repeat check lands after the text change, so it is polled.
        AndroidHost.waitUntil { repeatLayout.helperText == "Пароли не совпадают" }
        repeat.setText("secret12")
        // A matching repeat switches the end icon to the custom mode and clears the helper text.
        AndroidHost.waitUntil { repeatLayout.endIconMode == TextInputLayout.END_ICON_CUSTOM && repeatLayout.helperText == null }
        assertTrue(view<View>(R.id.doneButton).isEnabled)

        view<View>(R.id.doneButton).performClick()
        waitFor("Дмитрий")
        // Done checks the repeat again, and its mark is due 10 ms later, when the answer has closed the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // stub.isActivated confirms that the server received the new password for this login.
        assertTrue(stub.isActivated("petrov"))
        // The account is stored under the activated login.
        assertEquals("petrov", AccountManager.get(activity).getAccountsByType("ru.jaltatec.sportparent").single().name)
    }

    @Test
    fun emptyFieldsSendNothingAndAnActivationWithoutTokenIsAnError() {
        val calls = mutableListOf<String>()
        var login = ""
        // login returns Single.never(), so no sign-in ever completes. Every other repository
        // method, including the device id, answers a string.
        val repository = fake(LoginRepository::class.java, calls) { name ->
            if (name == "login") Single.never<LoginResponse>() else "device"
        }
        val view = fake(LoginView::class.java, calls) { name ->
            when (name) {
                "getLogin" -> login
                "getPassword" -> ""
                else -> null
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val accountHelper = AccountHelper(context, repository)
        val presenter = LoginPresenter(repository, accountHelper, RetryManager(accountHelper, context))
        presenter.view = view

        // The first click sees an empty login and stops before reading the password. The second
        // reads both and stops at the empty password. The repository is never called, which the
        // exact list below proves.
        presenter.onLoginClick()
        login = "ivanova"
        presenter.onLoginClick()
        assertEquals(listOf("getLogin", "showEmptyLoginError", "getLogin", "getPassword", "showEmptyPasswordError"), calls)

        calls.clear()
        // An Error-typed response with isActivated false and an empty access token ends in a
        // single showError carrying "access token is empty". Nothing else is called on the view or
        // the repository.
        presenter.loginByExternalData(
            loginResponse("""{"type":"Error","payload":{"isActivated":false,"authorizationData":{"accessToken":""}}}"""),
            LoginData("petrov", "welcome1", "device")
        )
        assertEquals(listOf("showError(java.lang.Throwable: access token is empty)"), calls)
    }

}
