/*
 * Hosts the main area: a bottom bar with four tabs, each with its own graph, plus a toolbar. Each
 * time a tab is selected, the toolbar and this fragment's destination listener are attached to
 * that tab's NavController. Entering detail screens hides the bottom bar and sometimes the
 * toolbar. When the view is created, it fetches the Firebase messaging token and passes it to the
 * presenter. Child screens can set the toolbar subtitle through SubtitleMonitor.
 */
package ru.jaltatec.sportparent.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.utils.setupWithNavController
import ru.jaltatec.sportparent.ui.base.FlowFragment

@SuppressLint("LogNotTimber")
class MainFlowFragment : FlowFragment(R.layout.fragment_main_flow), NavController.OnDestinationChangedListener, SubtitleMonitor {

    /**
     * On these root tab screens the toolbar shows no Up arrow.
     */
    private val topLevelDestinationIds = setOf(
        R.id.importantFragment,
        R.id.scheduleFragment,
        R.id.achievementsFragment,
        R.id.profileFragment
    )

    @Inject lateinit var presenter: MainFlowPresenter

    /**
     * There is no drawer layout, and when Up cannot be handled, the fallback returns false rather
     * than leaving the screen.
     */
    private val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
        .setOpenableLayout(null)
        .setFallbackOnNavigateUpListener { false }
        .build()
    private var currentNavController: LiveData<NavController>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SportParentApp.appComponent.inject(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a fresh start the bar is built here; after recreation, onViewStateRestored builds it
        // once the saved view state is back.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        // The token request only starts while the fragment is attached to a context.
        if (context != null) {
            FirebaseMessaging
                .getInstance()
                .token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }

                    val token = task.result
                    Log.d("FCM_TOKEN", token ?: "")
                    // A null token is sent as an empty string, not skipped.
                    presenter.sendNotificationToken(token ?: "")
                }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {

        val navGraphIds = listOf(
            R.navigation.important_graph,
            R.navigation.schedule_graph,
            R.navigation.achievements_graph,
            R.navigation.profile_graph
        )

        val bottomNavigationView = requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)

        // The helper gives back LiveData that holds the NavController of the tab currently
        // selected.
        val controller = bottomNavigationView!!.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = childFragmentManager,
            containerId = R.id.mainNavHostFragment,
            intent = requireActivity().intent
        )

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(viewLifecycleOwner )  { navController ->
            requireView().findViewById<Toolbar>(R.id.mainToolbar)
                .setupWithNavController(navController, appBarConfiguration)
        }

        currentNavController = controller

        // Each newly selected tab controller gets this fragment as a destination listener, so
        // visibility rules work in every tab.
        currentNavController?.observe(viewLifecycleOwner) { navController ->
            navController.addOnDestinationChangedListener(this)
        }
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The competition and achievements-subject screens hide only the bottom bar and leave the
        // toolbar as it was. Any other destination shows the bottom bar again but does not change
        // the toolbar.
        when (destination.id) {
            R.id.showMediaFragment -> {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.GONE
                requireView().findViewById<Toolbar>(R.id.mainToolbar).visibility = View.GONE
            }
            R.id.trainingFragment -> {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.GONE
                requireView().findViewById<Toolbar>(R.id.mainToolbar).visibility = View.VISIBLE
            }
            R.id.competitionFragment -> {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.GONE
            }
            R.id.achievementsSubjectFragment -> {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.GONE
            }
            else -> requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE

        }
    }

    override fun setSubtitle(subtitle: String) {
        requireView().findViewById<Toolbar>(R.id.mainToolbar).subtitle = subtitle
    }
}
