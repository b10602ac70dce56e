/*
 * Injects a MetricsLogger from the application component when the fragment attaches, then logs
 * metricsScreenName as a screen view each time the fragment resumes, unless it is a FlowFragment.
 */
package ru.jaltatec.sportparent.ui.base

import android.content.Context
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.metrics.MetricsLogger

/**
 * Base class for fragments
 * Sets metrics tracking information.
 */
abstract class BaseFragment(layoutRes: Int) : Fragment(layoutRes) {

    abstract val metricsScreenName: String

    @Inject
    lateinit var metricsLogger: MetricsLogger

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, which comes before onResume, so metricsLogger is set by the
        // time logScreen reads it.
        SportParentApp.appComponent.inject(this)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // FlowFragment subclasses are skipped, so their shared screen name is never logged.
        if (this !is FlowFragment) {
            metricsLogger.logScreen(metricsScreenName)
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
    }

}
