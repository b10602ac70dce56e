/*
 * Builds the root navigation graph and picks its start screen from the launch intent and the
 * stored account. With an authenticator-response extra, it starts at login when "add_account" is
 * present; otherwise it starts at main and then moves to login, so main stays below login on the
 * back stack. Without that extra, a null current account selects login and any account selects
 * main. The RootFlowRouter methods use navController, which is only assigned inside
 * initNavigation, so they must not be called before onCreate finishes.
 */
package ru.jaltatec.sportparent.ui.main

import android.accounts.AccountManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.utils.safeNavigate

class AppActivity : AppCompatActivity(), RootFlowRouter {

    @Inject
    lateinit var accountHelper: AccountHelper

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that every view inflated afterwards uses it.
        this.setTheme(R.style.Theme_SportParent)
        super.onCreate(savedInstanceState)

        // Injection must come before the next line, which reads the injected accountHelper.
        SportParentApp.appComponent.inject(this)

        accountHelper.attachLifecycle(this)

        // The layout must be set before checkIntent, because initNavigation looks up
        // rootNavHostFragment inside it.
        setContentView(R.layout.activity_main)

        checkIntent()
    }

    private fun checkIntent() {
        if (intent.hasExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)) {
            if (intent.hasExtra("add_account"))
                initNavigation(R.id.loginFlowFragment)
            else {
                initNavigation(R.id.mainFlowFragment)
                startLoginFlow()
            }
        } else
            checkAccountExists()
    }

    private fun checkAccountExists() {
        accountHelper.apply {
            initNavigation(
                    when (currentAccount) {
                        null -> R.id.loginFlowFragment
                        else -> R.id.mainFlowFragment
                    }
            )
        }
    }

    private fun initNavigation(startDestinationId: Int) {
        navHostFragment = supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        val destinationId = navController.currentDestination?.id
        // A new graph is only set when the current destination differs. For example, after
        // recreation a controller already at mainFlowFragment keeps its back stack, while a null
        // destination on first launch always inflates the graph.
        if (destinationId != startDestinationId)
            navController
                .navInflater
                .inflate(R.navigation.root_graph)
                .run {
                    startDestination = startDestinationId
                    navHostFragment.navController.graph = this
                }
    }

    override fun startMainFlow() {
        navController.navigate(R.id.mainFlowFragment)
    }

    override fun startLoginFlow() {
        navController.safeNavigate(R.id.action_mainFlowFragment_to_loginFlowFragment)
    }
    override fun popBackStack() {
        navController.popBackStack()
    }
    override fun finishLogin() {
        navController.navigate(R.id.action_loginFlowFragment_to_mainFlowFragment)
    }

    override fun onBackPressed() {
        when (navController.currentBackStackEntry?.destination?.id) {
            // Back on the login screen closes this activity and the ones below it in the task,
            // instead of popping back to the main flow.
            R.id.loginFlowFragment -> finishAffinity()
            else -> super.onBackPressed()
        }
    }
}
