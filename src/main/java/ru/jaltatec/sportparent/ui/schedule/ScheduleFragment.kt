/*
 * Shows one week of schedule events in a swipe-to-refresh list and sends user actions to a
 * presenter or to navigation. The Dagger component is built lazily from the application context
 * and kept in a holder backed by a view model. onViewCreated runs injection, binds the presenter
 * to the fragment lifecycle, asks for a reload and then wires the views. The presenter drives the
 * screen back through the ScheduleView callbacks. Adapter binds and clicks arrive through
 * BindViewListener, where they are logged and then passed to the presenter or turned into
 * navigation. The injected lateinit fields must not be read before onViewCreated has injected
 * them.
 */
package ru.jaltatec.sportparent.ui.schedule

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import java.time.LocalDate
import javax.inject.Inject
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.NonConfigurationInstanceHolder
import ru.jaltatec.sportparent.core.di.NonConfigurationInstanceLazy
import ru.jaltatec.sportparent.core.di.components.DaggerScheduleScreenComponent
import ru.jaltatec.sportparent.core.di.components.ScheduleScreenComponent
import ru.jaltatec.sportparent.core.metrics.AttachmentLogger
import ru.jaltatec.sportparent.core.metrics.MetricsLogger
import ru.jaltatec.sportparent.core.network.objects.schedule.ScheduleEvent
import ru.jaltatec.sportparent.core.network.objects.schedule.ScheduleEventType
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.safeNavigate
import ru.jaltatec.sportparent.core.utils.setVisibility
import ru.jaltatec.sportparent.core.utils.toPx
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemDiffCallback
import ru.jaltatec.sportparent.ui.base.adapter.BindViewListener
import ru.jaltatec.sportparent.ui.custom.WeekRangeView

class ScheduleFragment : BaseFragment(R.layout.fragment_schedule),
    ScheduleView, BindViewListener {

    // The component is kept in a holder view model so it outlives configuration changes
    private val component: ScheduleScreenComponent? by NonConfigurationInstanceLazy(
        {
            // Yields null when the fragment has no context; component?.inject then does nothing
            // and the lateinit fields below stay unset.
            context?.applicationContext?.let {
                DaggerScheduleScreenComponent.factory().create(it)
            }
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    @Inject
    lateinit var presenter: SchedulePresenter

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var logger: MetricsLogger

    @Inject
    lateinit var attachmentLogger: AttachmentLogger

    private lateinit var scheduleAdapter: BaseItemAdapter

    override val metricsScreenName: String = "ScheduleScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance, so it survives view recreation, and
        // showLessons diffs against whatever items it last held.
        scheduleAdapter = BaseItemAdapter(emptyList(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because every following line reads injected fields.
        component?.inject(this)
        presenter.accountHelper.attachLifecycle(activity)
        presenter.attachView(this, lifecycle)
        // The reload is requested before initViews attaches the adapter, but the adapter already
        // exists from onCreate, so data delivered early still lands in it.
        presenter.reloadSchedule()
        initViews()
    }

    private fun initViews() {
        requireView().findViewById<TextView>(R.id.noDataTextView).setText(R.string.no_this_week_trainings_message)
        // With no animator, diff updates and full refreshes redraw rows without change animations.
        requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).adapter = scheduleAdapter
        view?.findViewById<SwipeRefreshLayout>(R.id.scheduleSwipeRefresh)?.run {
            setOnRefreshListener {
                presenter.reloadSchedule()
            }
            // The spinner starts at 20 and rests at 68 units passed through toPx, with no scaling,
            // so it clears the week header.
            setProgressViewOffset(false, 20.toPx(), 68.toPx())
        }
    }

    /**
     * Each call reconfigures the week view and replaces any earlier week-change listener. A week
     * change is logged as a click on the view and then forwarded to the presenter.
     */
    override fun initWeekRange(start: LocalDate?, end: LocalDate?) {
        requireView().findViewById<WeekRangeView>(R.id.weeklyView).apply {
            setCurrentWeek(start, end)
            setDateFormatter(dateFormatter)
            setWeekChangeListener(object : WeekRangeView.OnWeekChangeListener {
                override fun onWeekChanged(start: LocalDate, end: LocalDate) {
                    logger.logViewClick(metricsScreenName, requireView().findViewById(R.id.weeklyView))
                    presenter.onWeekChanged(start, end)
                }

            })
            setOnClickListener {
                logger.logViewClick(metricsScreenName, it)
            }
        }
    }

    @SuppressLint("ShowToast")
    override fun showError(throwable: Throwable) {
        // Calls the ScheduleView default first, then shows a Snackbar with an empty text when the
        // message is null; nothing is shown once the view is gone.
        super<ScheduleView>.showError(throwable)
        view?.findViewById<ConstraintLayout>(R.id.scheduleFragmentRoot)?.let {
            Snackbar.make(it, throwable.message ?: "", Snackbar.LENGTH_LONG).show()
        }
    }

    override fun displayProgress(visibility: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.scheduleSwipeRefresh).isRefreshing =
            visibility
    }

    override fun displayEmptyData(visibility: Boolean) {
        requireView().findViewById<View>(R.id.noDataContainer).setVisibility(visibility)
    }

    override fun openTraining(trainingId: Long, personId: Long) {
        val direction = ScheduleFragmentDirections.actionScheduleFragmentToTrainingFragment(
            trainingId = trainingId,
            personId = personId
        )
        findNavController().navigate(direction)
    }

    /**
     * A null list is treated as empty, which clears the list and the previous items.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showLessons(items: List<BaseItem>?, swipeToPosition: Int?) {
        val newData = items ?: emptyList()
        try {
            // The diff must be computed against the old items before they are replaced; assigning
            // first would compare the new list with itself and dispatch no changes.
            val diff = DiffUtil.calculateDiff(BaseItemDiffCallback(scheduleAdapter.items, newData))
            scheduleAdapter.items = newData
            // Dispatch happens after assignment so the adapter serves the new items when notified.
            diff.dispatchUpdatesTo(scheduleAdapter)
        } catch (e: Exception) {
            // Diffing failed, fall back to a full refresh without animations
            requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView).itemAnimator = null
            scheduleAdapter.items = newData
            scheduleAdapter.notifyDataSetChanged()
        }
        // A null position scrolls to the top and a negative one skips scrolling: null gives 0, -1
        // gives no scroll, and 5 scrolls to row 5.
        if ((swipeToPosition ?: 0) >= 0) {
            requireView().findViewById<RecyclerView>(R.id.scheduleRecyclerView)
                .scrollToPosition(swipeToPosition ?: 0)
        }
    }

    /**
     * Only ScheduleEvent binds are logged, with a missing id sent as 0.
     */
    override fun bindView(item: BaseItem) {
        when (item) {
            is ScheduleEvent -> attachmentLogger.logViewBind(metricsScreenName, AttachmentLogger.Companion.Action.View, item.id ?: 0L)
        }
    }

    override fun baseItemClick(item: BaseItem, view: View) {
        when (item) {
            is ScheduleEvent -> {
                logger.logViewClick(metricsScreenName, view)
                // A tap is logged only when the attachment count is non-null and above zero; a
                // count of 0 or null logs nothing.
                if (item.attachments?.let { attachments -> attachments.count != null && attachments.count > 0 } == true) {
                    attachmentLogger.logViewBind(metricsScreenName, AttachmentLogger.Companion.Action.Tap, item.id ?: 0L)
                }
                // Trainings go through the presenter, competitions navigate directly with a null
                // id sent as 0 and no push data, and other types are only logged.
                when (item.eventType) {
                    ScheduleEventType.Training -> presenter.onTrainingClick(item)
                    ScheduleEventType.Competition -> {
                        val direction = ScheduleFragmentDirections
                            .actionScheduleFragmentToCompetitionFragment(id = item.id ?: 0L, pushId = null, pushType = null)
                        findNavController().safeNavigate(direction)
                    }
                    else -> Unit
                }
            }
        }
    }

}
