/*
 * Implements the login screen as a passive LoginView that forwards clicks to LoginPresenter and
 * carries out its callbacks. It reads credentials from the text fields, shows errors as
 * top-aligned snackbars and toggles progress. It opens the support dialog, mail and links,
 * navigates to password activation and hands completion to the activity when it is a
 * RootFlowRouter. Order matters: onCreate injects the presenter and handles the activity intent,
 * onViewCreated attaches the view and may start an external login, and onDestroy asks the
 * presenter to send its result.
 */
package ru.jaltatec.sportparent.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login.*
import kotlinx.android.synthetic.main.fragment_login.password as passwordEditText
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.NonConfigurationInstanceHolder
import ru.jaltatec.sportparent.core.di.NonConfigurationInstanceLazy
import ru.jaltatec.sportparent.core.di.components.DaggerLoginScreenComponent
import ru.jaltatec.sportparent.core.network.objects.ValidationRules
import ru.jaltatec.sportparent.core.utils.hideKeyBoard
import ru.jaltatec.sportparent.core.utils.openUrl
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.main.RootFlowRouter

class LoginFragment : BaseFragment(R.layout.fragment_login), LoginView {

    @Inject
    lateinit var presenter: LoginPresenter

    override val metricsScreenName: String = "LoginScreen"

    // The component survives configuration changes inside a holder view model
    private val component by NonConfigurationInstanceLazy(
            { context?.applicationContext?.let { DaggerLoginScreenComponent.factory().create(it) } },
            viewModels<NonConfigurationInstanceHolder>()
    )

    private val loginArgs by navArgs<LoginFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the next line, because reading the lateinit presenter
        // without it throws UninitializedPropertyAccessException.
        component?.inject(this)
        presenter.getAccountHelper().attachLifecycle(activity)
        activity?.intent?.let { presenter.handleIntent(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches with the view lifecycle owner's parent lifecycle so the presenter can react to
        // the fragment's state, before any external login below calls back into the view.
        presenter.attachView(this, lifecycle)
        initViews()

        // An external login runs only when both navigation arguments are present; otherwise the
        // user types credentials.
        if (loginArgs.loginData != null && loginArgs.loginResponse != null) {
            presenter.loginByExternalData(loginArgs.loginResponse!!, loginArgs.loginData!!)
        }
    }

    private fun initViews() {
        progressBar.hide()

        loginButton.setOnClickListener { presenter.onLoginClick() }
        cantLoginButton.setOnClickListener { presenter.onCanNotLoginClick(it) }
    }

    /**
     * Read on each access, so the presenter always gets the field's current text.
     */
    override val login: String get() = username.text.toString()

    override val password: String get() = passwordEditText.text.toString()

    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        // Falls back to an empty message when the throwable carries none.
        val snackbar = Snackbar.make(loginFragmentRoot, throwable.message ?: "", Snackbar.LENGTH_LONG)
        val snackView = snackbar.view
        // Casting to FrameLayout.LayoutParams and setting gravity TOP moves the snackbar to the
        // top of the screen; other layout params would throw ClassCastException here.
        val params = snackView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackView.layoutParams = params
        snackbar.show()
    }

    override fun displayLoginProgress(visibility: Boolean) {
        // The button is the inverse of progress: true disables the button and shows the bar, false
        // re-enables it and hides the bar.
        loginButton.isEnabled = !visibility
        if (visibility)
            progressBar.show()
        else
            progressBar.hide()
    }

    override fun showCantLoginDialog() {
        context?.let {
            // Support is offered through the presenter, which receives the dialog interface;
            // cancel only dismisses.
            MaterialAlertDialogBuilder(it, R.style.LoginMaterialAlertDialog)
                    .setTitle(R.string.action_cant_login)
                    .setMessage(R.string.cant_login_description)
                    .setPositiveButton(R.string.write_to_support) { di, _ -> presenter.onWriteToSupportClick(di) }
                    .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .create()
                    .show()
        }
    }

    override fun showEmptyLoginError() {
        // Both empty-field errors reuse showError, so they appear as the same top snackbar.
        showError(Throwable(getString(R.string.empty_login_message)))
    }

    override fun showEmptyPasswordError() {
        showError(Throwable(getString(R.string.empty_password_message)))
    }

    override fun recreate() {
        if (activity is RootFlowRouter) {
            (activity as RootFlowRouter).finishLogin()
        }
    }

    override fun finishLogin() {
        if (activity is RootFlowRouter) {
            (activity as RootFlowRouter).finishLogin()
        }
    }

    override fun openPasswordActivationScreen(validationRules: ValidationRules?, accessToken: String, userName: String) {
        // Null validation rules are replaced with a default ValidationRules() before they become
        // an argument.
        val direction = LoginFragmentDirections
                .actionLoginFragmentToActivatePasswordFragment(
                        validationRules?: ValidationRules(),
                        accessToken,
                        userName)
        findNavController().navigate(direction)
    }

    override fun openUrl(url: String) {
        context?.let { it.openUrl(url) }
    }

    override fun hideKeyBoard() {
        activity?.let { it.hideKeyBoard(loginFragmentRoot) }
    }

    /**
     * Builds a mailto URI from the support address resource and the encoded subject, then opens a
     * chooser only if some activity resolves the intent; otherwise, or on any exception, the user
     * sees an error snackbar.
     */
    override fun sendMailToSupport(subject: String) {
        val recipientName = getString(R.string.support_email)
        val mailUri = "mailto: ${Uri.encode(recipientName)} ?subject= ${Uri.encode(subject)}"
        Intent(Intent.ACTION_SENDTO).apply {
            try {
                data = Uri.parse(mailUri)
                // check email client available
                if (this.resolveActivity(context?.packageManager ?: return) != null) {
                    startActivity(Intent.createChooser(this, subject))
                } else {
                    showError(Throwable(getString(R.string.email_send_trouble_description)))
                }

            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so the presenter sends its result as the fragment is
        // finally torn down.
        presenter.sendResult()
    }

    /**
     * Left empty here; login progress goes through displayLoginProgress instead.
     */
    override fun displayProgress(visibility: Boolean) {}
}
