package ru.jaltatec.sportparent.core.utils

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives every tab its own back stack: one NavHostFragment per graph in the container, found again
 * by tag after recreation. Only the selected tab's host is attached; the bar switches hosts, and
 * the returned LiveData holds the selected tab's NavController.
 *
 * The bar's menu item ids must be the graphs' ids. A deep link in the intent selects the tab whose
 * graph handles it.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {

    val graphIdToTag = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val navHostFragment = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
        val graphId = navHostFragment.navController.graph.id
        graphIdToTag.put(graphId, tag)

        // A deep link moves the selection to the graph that can show it.
        if (navHostFragment.navController.handleDeepLink(intent) && selectedItemId != graphId) {
            selectedItemId = graphId
        }
    }

    // The host of the selected tab is shown, every other one detached.
    var selectedTag: String? = graphIdToTag[selectedItemId]
    fragmentManager.beginTransaction().apply {
        for (i in 0 until graphIdToTag.size()) {
            val fragment = fragmentManager.findFragmentByTag(graphIdToTag.valueAt(i)) ?: continue
            if (graphIdToTag.valueAt(i) == selectedTag) {
                attach(fragment)
                setPrimaryNavigationFragment(fragment)
                selectedNavController.value = (fragment as NavHostFragment).navController
            } else {
                detach(fragment)
            }
        }
    }.commitNow()

    setOnItemSelectedListener { item ->
        val newTag = graphIdToTag[item.itemId]
        when {
            newTag == null -> false
            newTag == selectedTag -> true
            // No switch once the state is saved, since the transaction could not be committed.
            fragmentManager.isStateSaved -> false
            else -> {
                val selectedFragment = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
                fragmentManager.beginTransaction().apply {
                    selectedTag?.let { tag -> fragmentManager.findFragmentByTag(tag)?.let { detach(it) } }
                    attach(selectedFragment)
                    setPrimaryNavigationFragment(selectedFragment)
                    setReorderingAllowed(true)
                }.commit()
                selectedTag = newTag
                selectedNavController.value = selectedFragment.navController
                true
            }
        }
    }

    return selectedNavController
}

/**
 * Returns the host kept under the tag, or adds a new one for the graph to the container.
 */
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }

    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, tag)
        .commitNow()
    return navHostFragment
}
