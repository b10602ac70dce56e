/*
 * Unit-tests PasswordActivationPresenter with the recording fakes from LoginTest. The view and the
 * repository write to one calls list, so their relative order is visible too. Two rules are set: a
 * password matching .{0,5} is reported as "short", and one matching [^0-9]* (no digit) as "digit".
 * Each step clears the list, runs one action and returns the calls that action produced.
 */
package ru.jaltatec.sportparent.ui.login.passwordActivation

import host.AndroidHost
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.objects.ValidationRule
import ru.jaltatec.sportparent.core.network.objects.ValidationRules
import ru.jaltatec.sportparent.ui.login.LoginRepository
import ru.jaltatec.sportparent.ui.login.fake
import ru.jaltatec.sportparent.ui.login.loginResponse

/** The activation screen's rules: each unacceptable pattern, the repeat, and what Done sends. */
@RunWith(RobolectricTestRunner::class)
class PasswordActivationPresenterTest {

    private val calls = mutableListOf<String>()

    /**
     * Returns a copy, because asynchronous work can keep adding to calls after the step returns.
     */
    private fun step(action: () -> Unit): List<String> {
        calls.clear()
        action()
        return calls.toList()
    }

    @Test
    fun checksEachRuleAndTheRepeatThenSendsOnlyAValidPassword() {
        val repository = fake(LoginRepository::class.java, calls) { name ->
            if (name == "activateNewPassword") Single.just(loginResponse("""{"type":"Error","error":{"description":"Пароль уже задан"}}"""))
            else "device"
        }
        val context = RuntimeEnvironment.getApplication()
        val accountHelper = AccountHelper(context, repository)
        val presenter = PasswordActivationPresenter(repository, RetryManager(accountHelper, context))
        // Traces: "abc" matches both rules and the first one listed, short, is reported. "abcdefg"
        // has seven characters but no digit, so it gets digit. "abcde1" matches neither rule and
        // shows no error, with empty text.
        presenter.validationRules = ValidationRules(listOf(ValidationRule(listOf(".{0,5}"), "short"), ValidationRule(listOf("[^0-9]*"), "digit")))
        presenter.setUserName("petrov")
        presenter.setAuthToken("token")
        presenter.view = fake(PasswordActivationView::class.java, calls)

        assertEquals(listOf("displayPasswordValidationError(true, short)", "enableDoneButton(false)"), step { presenter.passwordTextChanged("abc") })
        assertEquals(listOf("displayPasswordValidationError(true, digit)", "enableDoneButton(false)"), step { presenter.passwordTextChanged("abcdefg") })
        // The password is valid, but Done stays disabled because no repeat has been entered yet.
        assertEquals(listOf("displayPasswordValidationError(false, )", "enableDoneButton(false)"), step { presenter.passwordTextChanged("abcde1") })
        // An empty repeat asks for confirmation with the submit_password string. A matching repeat
        // then enables Done.
        assertEquals(listOf("enableDoneButton(false)", "displayPasswordRepeatValidationError(true, ${R.string.submit_password})"),
            step { presenter.passwordRepeatTextChanged("") })
        assertEquals(listOf("enableDoneButton(true)", "displayPasswordRepeatValidationError(false, null)"), step { presenter.passwordRepeatTextChanged("abcde1") })
        // A changed password checks the repeat again.
        assertEquals("displayPasswordRepeatValidationError(true, ${R.string.password_and_repeat_is_different})",
            step { presenter.passwordTextChanged("abcde12") }.last())

        // With a password that fails the rules, changePassword reports the error, keeps Done
        // disabled, shows no repeat error, and sends nothing.
        assertEquals(listOf("displayPasswordValidationError(true, short)", "enableDoneButton(false)", "enableDoneButton(false)", "displayPasswordRepeatValidationError(false, null)"),
            step { presenter.changePassword("abc", "abcde12") })

        step { presenter.changePassword("abcde12", "abcde12") }
        // The fake answers with an Error response, and its description becomes showError. The
        // answer arrives off the calling thread, so it is polled.
        AndroidHost.waitUntil { "showError(java.lang.Throwable: Пароль уже задан)" in calls }
        // The request carries the auth token set above and LoginData built from the user name, the
        // password and the fake's device id.
        assertEquals("activateNewPassword(token, LoginData(userName=petrov, password=abcde12, deviceId=device))", calls.first { it.startsWith("activate") })
    }
}
