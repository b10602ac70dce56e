/*
 * Shows a pull-to-refresh list of items supplied by the presenter, with an empty-state message and
 * error snackbars. Item taps go to the presenter, which calls back to open the training,
 * competition or schedule screen. The order of setup matters: onCreate injects dependencies and
 * builds the adapter, and only then does onViewCreated attach the presenter and wire the views.
 * When opened with both push arguments, onCreate logs a push-notification tap. Item binds and taps
 * on attachment events are also sent to metrics.
 */
package ru.jaltatec.sportparent.ui.important

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.NonConfigurationInstanceHolder
import ru.jaltatec.sportparent.core.di.NonConfigurationInstanceLazy
import ru.jaltatec.sportparent.core.di.components.DaggerImportantScreenComponent
import ru.jaltatec.sportparent.core.di.components.ImportantScreenComponent
import ru.jaltatec.sportparent.core.metrics.AttachmentLogger
import ru.jaltatec.sportparent.core.metrics.MetricsLogger
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger
import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentEvent
import ru.jaltatec.sportparent.core.utils.safeNavigate
import ru.jaltatec.sportparent.core.utils.setVisibility
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemDiffCallback
import ru.jaltatec.sportparent.ui.base.adapter.BindViewListener
import ru.jaltatec.sportparent.ui.important.presenter.ImportantPresenter
import ru.jaltatec.sportparent.ui.important.view.ImportantView

class ImportantFragment : BaseFragment(R.layout.fragment_important), BindViewListener, ImportantView {

    /** Class fields */
    override val metricsScreenName = "ImportantScreen"

    // Component survives configuration changes inside a holder view model
    val component: ImportantScreenComponent? by NonConfigurationInstanceLazy(
            { context?.applicationContext?.let { DaggerImportantScreenComponent.factory().create(it) } },
            viewModels<NonConfigurationInstanceHolder>()
    )

    /** Injected fields */
    @Inject
    lateinit var presenter: ImportantPresenter

    @Inject
    lateinit var logger: MetricsLogger

    @Inject
    lateinit var attachmentLogger: AttachmentLogger

    @Inject
    lateinit var pushNotificationLogger: PushNotificationLogger

    private val args : ImportantFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is null when no application context is available, and then nothing here is
        // injected.
        component?.inject(this)
        // The adapter is made in onCreate, not with the view, so it keeps its items across view
        // recreation and the next diff starts from them.
        importantAdapter = BaseItemAdapter(listOf(), this)
        // A tap is logged only when both push fields are present; the empty-string defaults only
        // satisfy the nullable types, since both were just checked.
        if (args.pushId != null && args.pushType != null) {
            pushNotificationLogger.logAction(PushNotificationLogger.Companion.Action.PushTapped(args.pushId ?: "", args.pushType ?: ""))
        }
    }

    /** Platform functions */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The account helper is tied to the hosting activity, while the presenter gets this
        // fragment's lifecycle.
        presenter.accountHelper.attachLifecycle(activity)
        presenter.attachView(this, lifecycle)
        initViews()
    }

    private fun initViews() {

        requireView().findViewById<TextView>(R.id.noDataTextView).text = getString(R.string.comments_soon_be_here)

        // With no item animator, updates dispatched from DiffUtil are applied without animation.
        requireView().findViewById<RecyclerView>(R.id.importantRecyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.importantRecyclerView).adapter = importantAdapter

        // Pull-to-refresh only asks the presenter to reload; the spinner is turned off later
        // through displayProgress.
        requireView().findViewById<SwipeRefreshLayout>(R.id.importantSwipeRefresh).setOnRefreshListener { presenter.reloadImportant() }
    }

    override fun showError(throwable: Throwable) {
        super<ImportantView>.showError(throwable)

        // A throwable with no message gives a snackbar with empty text.
        val message = throwable.message.orEmpty()

        // Once the view is gone this lookup is null, so an error that arrives late shows nothing.
        view?.findViewById<ConstraintLayout>(R.id.importantFragmentRoot)?.let {

            Snackbar.make(
                    it,
                    message,
                    Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /** Progress */
    override fun displayProgress(visibility: Boolean) {
        view?.findViewById<SwipeRefreshLayout>(R.id.importantSwipeRefresh)?.let {
            it.isRefreshing = visibility
        }
    }

    /** Important */
    private lateinit var importantAdapter: BaseItemAdapter

    /**
     * Unlike displayProgress, this uses requireView and so expects the view to exist.
     */
    override fun displayEmptyData(visibility: Boolean) {
        requireView().findViewById<View>(R.id.noDataContainer).setVisibility(visibility)
    }

    override fun showImportant(items: List<BaseItem>?) {
        // A null list is treated as empty, which clears the list.
        val resultItems = (items?: listOf())
        try {
            val oldItems = importantAdapter.items
            // The diff compares the old and new lists before the items are swapped. The new items
            // are set before dispatch so the adapter already reports them during notifications;
            // for example, old [A, B] and new [B, C] yields removal of A and insertion of C.
            DiffUtil.calculateDiff(BaseItemDiffCallback(oldItems, resultItems)).apply {
                importantAdapter.items = resultItems
                dispatchUpdatesTo(importantAdapter)
            }
        }
        catch (e: Exception) {
            // If the diff fails, the contents are replaced wholesale with no animation.
            requireView().findViewById<RecyclerView>(R.id.importantRecyclerView)?.itemAnimator = null
            importantAdapter.items = resultItems
            importantAdapter.notifyDataSetChanged()
        }
    }

    /** Metrics */
    override fun bindView(item: BaseItem) {
        if (item is AttachmentEvent) {
            // The training id falls back to 0 when the event has no training.
            attachmentLogger.logViewBind(metricsScreenName, AttachmentLogger.Companion.Action.View, item.training?.id?: 0L)
        }
    }

    override fun baseItemClick(item: BaseItem, view: View) {
        logger.logViewClick(metricsScreenName, view)
        // Every tap is logged as a view click, but it counts as an attachment tap only for an
        // event with at least one attachment.
        if (item is AttachmentEvent && (item.attachments?.count ?: 0) > 0) {
            attachmentLogger.logViewBind(metricsScreenName, AttachmentLogger.Companion.Action.Tap, item.training?.id?: 0L)
        }
        presenter.onBaseItemClick(item)
    }

    /** Navigation */
    override fun openTrainingScreen(trainingId: Long, personId: Long) {
        findNavController().safeNavigate(ImportantFragmentDirections.actionImportantFragmentToTrainingFragment(trainingId, personId))
    }

    override fun openScheduleScreen() {
        // Instead of navigating in this graph, this switches the bottom-navigation tab found in
        // the grandparent fragment's view. Nothing happens if any link in that chain is missing.
        parentFragment?.parentFragment?.view?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.selectedItemId = R.id.scheduleGraph
    }

    override fun openCompetitionScreen(competitionId: Long) {
        // Both trailing arguments are passed as null.
        findNavController().safeNavigate(ImportantFragmentDirections.actionImportantFragmentToCompetitionFragment(competitionId, null, null))
    }
}
