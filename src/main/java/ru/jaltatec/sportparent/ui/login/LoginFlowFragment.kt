/*
 * Shows the login flow's screens inside a nested navigation host and ties the flow's toolbar to
 * that host's navigation controller. Once the view exists, the toolbar follows the current
 * destination, and a listener switches its visibility on every destination change.
 */
package ru.jaltatec.sportparent.ui.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import kotlinx.android.synthetic.main.fragment_login_flow.*
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.ui.base.FlowFragment

class LoginFlowFragment : FlowFragment(R.layout.fragment_login_flow) {

    /**
     * Resolved lazily from the child fragment manager, so first access must come after the layout
     * holding loginNavHostFragment is inflated; if that fragment is missing, the cast throws.
     */
    private val navController by lazy {
        with(childFragmentManager) {
            findFragmentById(R.id.loginNavHostFragment) as NavHostFragment
        }.navController
    }

    private fun initNavigationUi() {
        val toolbar: Toolbar = loginFlowToolbar
        // Lets the toolbar follow the nested graph's current destination through the navigation UI
        // helpers.
        toolbar.setupWithNavController(navController)
        // The toolbar is hidden on the login screen itself
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.loginFragment -> loginFlowToolbar.visibility = View.GONE
                else -> loginFlowToolbar.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here, not in onCreate, because it reads loginFlowToolbar from the inflated view.
        initNavigationUi()
    }
}
