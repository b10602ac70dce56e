/*
 * Shows a refreshable list of achievement items for the subject, group and person passed in the
 * navigation arguments, with an empty-state placeholder and error snackbars. onCreate injects the
 * presenter and creates an empty adapter. onViewCreated then attaches the presenter and hands it
 * the ids. The presenter reports back through showAchievements, displayProgress, displayEmptyData
 * and showError. The screen subtitle is set on the nearest SubtitleMonitor ancestor in onResume
 * and cleared in onPause.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_achievements_subject.*
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.components.AchievementSubjectScreenComponent
import ru.jaltatec.sportparent.core.di.components.DaggerAchievementSubjectScreenComponent
import ru.jaltatec.sportparent.core.di.nonConfigurationInstance
import ru.jaltatec.sportparent.core.utils.setVisibility
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemDiffCallback
import ru.jaltatec.sportparent.ui.main.SubtitleMonitor

class AchievementsSubjectFragment :
    BaseFragment(R.layout.fragment_achievements_subject),
    BaseItemClickListener,
    AchievementsSubjectView {

    @Inject
    lateinit var presenter: AchievementsSubjectPresenter
    private lateinit var achievementSubjectAdapter: BaseItemAdapter

    private val args by navArgs<AchievementsSubjectFragmentArgs>()

    override val metricsScreenName: String = "AchievementsSubjectScreen"

    init {
        // Start with an empty bundle so the nav args can always be read
        arguments = Bundle()
    }

    /**
     * The component is built from the application context, not the fragment, and held through
     * nonConfigurationInstance. It is null while the fragment has no context.
     */
    private val component: AchievementSubjectScreenComponent? by nonConfigurationInstance { context?.applicationContext?.let { DaggerAchievementSubjectScreenComponent.factory().create(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here because onViewCreated reads presenter straight away.
        component?.inject(this)
        // The adapter starts empty, so the first showAchievements diffs against an empty list.
        achievementSubjectAdapter = BaseItemAdapter(emptyList(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.accountHelper.attachLifecycle(activity)
        // The view is attached before handleArgs, so the presenter already has a view to report to
        // when it receives the ids.
        presenter.attachView(this, lifecycle)
        initViews()
        args?.let {
            presenter.handleArgs(it.subjectId, it.groupId, it.personId)
        }
    }

    private fun initViews() {
        noDataTextView.text = "Данных нет"
        noDataTextView.setVisibility(false)
        achievementsSubjectRecyclerView.adapter = achievementSubjectAdapter
        // The refresh spinner is turned off only through displayProgress, not by this listener.
        achievementsSubjectSwipeRefresh.setOnRefreshListener { presenter.reload() }
    }

    override fun onResume() {
        super.onResume()
        args?.let {
            setSubTitle(it.screenSubtitle)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause keeps this screen's subtitle from staying on the host after another
        // screen takes over.
        setSubTitle("")
    }

    /**
     * Walks up the parent chain until it reaches a SubtitleMonitor and returns silently if none is
     * found. With this fragment inside a pager fragment inside a monitor, the loop steps up twice.
     */
    private fun setSubTitle(subtitle: String) {
        var fragment = parentFragment
        while (fragment !is SubtitleMonitor) {
            fragment = fragment?.parentFragment ?: return
        }
        fragment.setSubtitle(subtitle)
    }

    override fun showError(throwable: Throwable) {
        super<AchievementsSubjectView>.showError(throwable)
        // A throwable without a message shows an empty snackbar. Nothing is shown once the root
        // view is gone.
        val message = throwable.message ?: ""
        achievementsSubjectFragmentRoot?.apply {
            Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun displayProgress(visibility: Boolean) {
        achievementsSubjectSwipeRefresh.isRefreshing = visibility
    }

    override fun displayEmptyData(visibility: Boolean) {
        // The placeholder and the list are mutually exclusive: exactly one of them is visible.
        noDataContainer.setVisibility(visibility)
        noDataTextView.setVisibility(visibility)
        achievementsSubjectRecyclerView.setVisibility(!visibility)
    }

    override fun showAchievements(items: List<BaseItem>?) {
        // The placeholder is hidden on every update, even when items is null or empty.
        displayEmptyData(false)
        val newItems = items ?: emptyList()

        try {
            val diffResult =
                DiffUtil.calculateDiff(
                    BaseItemDiffCallback(
                        achievementSubjectAdapter.items,
                        newItems
                    )
                )
            // The items are replaced after the diff is computed against the old list and before
            // dispatch, so the adapter already holds the new list when notified.
            achievementSubjectAdapter.items = newItems
            diffResult.dispatchUpdatesTo(achievementSubjectAdapter)
        } catch (e: Exception) {
            // If diffing or dispatching throws, the animator is dropped and the whole list is
            // rebound instead.
            achievementsSubjectRecyclerView.itemAnimator = null
            achievementSubjectAdapter.items = newItems
            achievementSubjectAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Item clicks are deliberately ignored on this screen.
     */
    override fun baseItemClick(item: BaseItem, view: View) {}
}
