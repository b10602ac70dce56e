/*
 * A screen where the user sets a new password and repeats it. Navigation arguments hand the
 * presenter its validation rules, access token and user name in `onCreate`, and the view attaches
 * to the presenter in `onViewCreated`. Field edits and the done button report raw text to the
 * presenter, which calls back into the view methods to show errors, enable the button, or navigate
 * back to login. Updates to the repeat field are posted with a short delay on a main-thread
 * handler, and that handler is cleared when the view is destroyed.
 */
package ru.jaltatec.sportparent.ui.login.passwordActivation

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.components.DaggerPasswordActivationScreenComponent
import ru.jaltatec.sportparent.core.di.components.PasswordActivationScreenComponent
import ru.jaltatec.sportparent.core.di.nonConfigurationInstance
import ru.jaltatec.sportparent.core.network.response.LoginResponse
import ru.jaltatec.sportparent.core.network.wrappers.LoginData
import ru.jaltatec.sportparent.core.utils.hideKeyBoard
import ru.jaltatec.sportparent.ui.base.BaseFragment

class ActivatePasswordFragment : BaseFragment(R.layout.fragment_activate_password), PasswordActivationView {
    @Inject
    lateinit var presenter: PasswordActivationPresenter

    /**
     * Runs the delayed repeat-field updates posted by `displayPasswordRepeatValidationError` on
     * the main thread.
     */
    private val passwordRepeatHandler = Handler(Looper.getMainLooper())

    private val args: ActivatePasswordFragmentArgs by navArgs()

    /**
     * Built from the application context, so it is null when the fragment has no context yet; in
     * that case `inject` is skipped.
     */
    val component: PasswordActivationScreenComponent? by nonConfigurationInstance {
        context?.applicationContext?.let {
            DaggerPasswordActivationScreenComponent.factory().create(it)
        }
    }

    /**
     * Injection must come before the presenter is touched, and the arguments are given to it
     * before the view attaches in `onViewCreated`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component?.inject(this)
        presenter.validationRules = args.validationRules
        presenter.setAuthToken(args.accessToken)
        presenter.setUserName(args.userName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the fragment's lifecycle as well as the view, and it is attached
        // before the listeners are installed.
        presenter.attachView(this, lifecycle)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A repeat field update still waiting would find no view.
        passwordRepeatHandler.removeCallbacksAndMessages(null)
    }

    private fun initViews() {
        // Every edit passes the whole current text to the presenter, not the change itself.
        requireView().findViewById<TextView>(R.id.passwordEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.passwordTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        requireView().findViewById<TextView>(R.id.repeatPasswordEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.passwordRepeatTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // When focus leaves the repeat field, the presenter validates its current text once more.
        requireView().findViewById<AppCompatEditText>(R.id.repeatPasswordEditText)
            .setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    presenter.passwordRepeatTextChanged(
                        requireView().findViewById<AppCompatEditText>(R.id.repeatPasswordEditText).text.toString()
                    )
                }
            }
        // Closes the keyboard first, then sends both field texts to the presenter at the moment of
        // the tap.
        requireView().findViewById<MaterialButton>(R.id.doneButton)
            .setOnClickListener {
                activity?.let {
                    it.hideKeyBoard(requireView().findViewById(R.id.activatePasswordFragmentRoot))
                }
                presenter.changePassword(
                    requireView().findViewById<AppCompatEditText>(R.id.passwordEditText).text.toString(),
                    requireView().findViewById<AppCompatEditText>(R.id.repeatPasswordEditText).text.toString()
                )
            }
    }

    override val metricsScreenName: String get() {
        return "ActivatePasswordScreen"
    }

    override fun showUserName(userName: String) {
        requireView().findViewById<TextView>(R.id.youLoginTextView).text = userName
    }

    override fun enableDoneButton(isEnabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.doneButton).isEnabled = isEnabled
    }

    /**
     * Falls back to a fixed text when the throwable carries no message.
     */
    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        Snackbar.make(
            requireView().findViewById(R.id.activatePasswordFragmentRoot),
            throwable.message ?: "unknown error",
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showPassword(password: String?) {
        requireView().findViewById<AppCompatEditText>(R.id.passwordEditText).setText(password)
    }

    override fun showPasswordRepeat(passwordRepeat: String?) {
        requireView().findViewById<AppCompatEditText>(R.id.repeatPasswordEditText).setText(passwordRepeat)
    }

    /**
     * Uses the nullable `view`, so a call that arrives after the view is gone does nothing.
     */
    override fun displayPasswordValidationError(visibility: Boolean, error: String?) {
        view?.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)?.apply {
            isHelperTextEnabled = visibility
            helperText = error
        }
    }

    /**
     * Colors are resolved right away from the context (null if there is none). The layout change
     * then runs 10 ms later through the handler.
     */
    override fun displayPasswordRepeatValidationError(visibility: Boolean, errorResource: Int?) {
        val okColor = context?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.green)) }
        val defaultColor = context?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.gray)) }
        passwordRepeatHandler.postDelayed(
            {
                // Valid repeated password shows a check mark, otherwise the password toggle
                val newIconMode = if (errorResource == null && !visibility)
                    TextInputLayout.END_ICON_CUSTOM
                else
                    TextInputLayout.END_ICON_PASSWORD_TOGGLE
                requireView().findViewById<TextInputLayout>(R.id.repeatPasswordTextInputLayout)
                    .apply {
                        isHelperTextEnabled = visibility
                        helperText = if (visibility) errorResource?.let { getString(it) } else null
                        // Icon and tint are touched only when the mode really changes, and the
                        // tint is set before the new mode is assigned.
                        if (endIconMode != newIconMode) {
                            if (newIconMode == TextInputLayout.END_ICON_CUSTOM) {
                                setEndIconDrawable(R.drawable.ic_baseline_check_24)
                                setEndIconTintList(okColor)
                            } else
                                setEndIconTintList(defaultColor)

                            endIconMode = newIconMode
                        }
                    }
            },
            10
        )
    }

    /**
     * Sends the login data and the login response to the login fragment as navigation arguments.
     */
    override fun goBackToLoginScreenAndTryToLogin(loginResponse: LoginResponse, loginData: LoginData) {
        findNavController().navigate(
            ActivatePasswordFragmentDirections.actionActivatePasswordFragmentToLoginFragment(
                loginData, loginResponse
            )
        )
    }

    /**
     * This screen has no progress display, so the call is ignored.
     */
    override fun displayProgress(visibility: Boolean) {
        //stub method
    }

}
