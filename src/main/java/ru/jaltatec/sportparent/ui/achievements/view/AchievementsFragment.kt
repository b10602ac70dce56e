/*
 * Shows a sportsman's achievements list under a header and acts as the view for
 * AchievementsPresenter. When the view is created, it injects dependencies from a screen
 * component, attaches the presenter's account helper and then this view, and only then wires
 * swipe-to-refresh and the change button. The presenter calls back through the AchievementView
 * methods to show progress, errors, items, the sportsman header and the picker dialog. Item
 * clicks, the change button and picker selections go back to the presenter, and each is logged as
 * a view click under metricsScreenName.
 */
package ru.jaltatec.sportparent.ui.achievements.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_achievements.*
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.components.AchievementScreenComponent
import ru.jaltatec.sportparent.core.di.components.DaggerAchievementScreenComponent
import ru.jaltatec.sportparent.core.di.nonConfigurationInstance
import ru.jaltatec.sportparent.core.metrics.MetricsLogger
import ru.jaltatec.sportparent.core.network.objects.Group
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.wrappers.SportsmanSchool
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.core.utils.setVisibility
import ru.jaltatec.sportparent.ui.achievements.presenter.AchievementsPresenter
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemDiffCallback

class AchievementsFragment :
    BaseFragment(R.layout.fragment_achievements),
    BaseItemClickListener,
    AchievementView,
    SportsmanSchoolClickListener {

    override val metricsScreenName = "AchievementsScreen"

    @Inject
    lateinit var presenter: AchievementsPresenter

    @Inject
    lateinit var logger: MetricsLogger

    @Inject
    lateinit var letterAvatar: LetterAvatar

    private val achievementAdapter: BaseItemAdapter = BaseItemAdapter(
        items = listOf(),
        listener = this
    )

    /**
     * The component is created through nonConfigurationInstance from the application context. It
     * is null when the fragment has no context, and then the inject call in onViewCreated does
     * nothing, so the injected fields stay unset.
     */
    val component: AchievementScreenComponent? by nonConfigurationInstance {
        context
            ?.applicationContext
            ?.let { DaggerAchievementScreenComponent.factory().create(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must happen before the presenter is touched, because presenter, logger and
        // letterAvatar are lateinit.
        component?.inject(this)
        presenter.accountHelper.attachLifecycle(activity)
        presenter.attachView(this, lifecycle)
        initViews()
    }

    private fun initViews() {
        noDataTextView.text = getString(R.string.sportsmen_not_rated)
        achievementsRecyclerView.adapter = achievementAdapter
        // The spinner itself is driven by displayProgress, which maps straight onto isRefreshing.
        achievementsSwipeRefresh.setOnRefreshListener {
            presenter.loadAchievements()
        }
        changeButton.setOnClickListener { view ->
            presenter.onChangeSportsmanClick()
            logger.logViewClick(screenName = metricsScreenName, view = view)
        }
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        // A throwable with no message gives an empty Snackbar text, and nothing is shown if the
        // root view is null.
        val message = throwable.message ?: ""
        achievementsFragmentRoot?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun displayProgress(visibility: Boolean) {
        achievementsSwipeRefresh.isRefreshing = visibility
    }

    override fun displayEmptyData(visibility: Boolean) {
        noDataContainer.setVisibility(visibility)
    }

    override fun showAchievements(items: List<BaseItem>?) {
        val newItems = items ?: emptyList()
        // The current items are diffed against the new list so that only changed rows update. The
        // items are swapped before dispatch so the adapter already holds the new contents when it
        // is notified.
        try {
            val callback = BaseItemDiffCallback(
                achievementAdapter.items,
                newItems
            )
            val result = DiffUtil.calculateDiff(callback)
            achievementAdapter.items = newItems
            result.dispatchUpdatesTo(achievementAdapter)
        } catch (e: Exception) {
            achievementsRecyclerView.itemAnimator = null
            achievementAdapter.items = newItems
            achievementAdapter.notifyDataSetChanged()
        }
    }

    override fun showSportsman(sportsman: Person?, group: Group?) {
        // A null sportsman hides the header group, but the avatar, name and group text below are
        // still reset.
        sportsmanGroup.setVisibility(sportsman != null)
        sportsmanAvatar.let { profileAvatar ->
            val requestOptions = RequestOptions
                .circleCropTransform()
            // Loads the avatar URL cropped to a circle, with a placeholder shown while it loads.
            // If loading fails, it falls back to a generated letter avatar built from the initials
            // (size 300, padding 50, white on dark blue), also circle-cropped.
            Glide.with(profileAvatar)
                .load(sportsman?.avatarUrl)
                .apply(requestOptions)
                .error(
                    Glide.with(profileAvatar)
                        .load(
                            letterAvatar.createAvatar(
                                name = sportsman?.getInitials() ?: "",
                                size = 300,
                                padding = 50,
                                bgColor = ContextCompat.getColor(
                                    profileAvatar.context,
                                    R.color.dark_blue
                                ),
                                textColor = ContextCompat.getColor(
                                    profileAvatar.context,
                                    R.color.white
                                )
                            )
                        )
                        .apply(requestOptions)
                )
                .placeholder(R.drawable.profile_avatar_placeholder)
                .into(profileAvatar)
        }
        sportsmanName.text = sportsman?.name ?: ""
        groupName.text = group?.fullName ?: ""
    }

    override fun showSelectSportsmanDialog(sportsmenSchool: List<SportsmanSchool>) {
        // showNow adds the dialog at once to the child fragment manager and passes this fragment
        // as the selection listener.
        SelectSportsmanDialog.getInstance(
            sportsmenSchool,
            this
        )
            .showNow(childFragmentManager, SelectSportsmanDialog.TAG)
    }

    override fun baseItemClick(item: BaseItem, view: View) {
        presenter.onBaseItemClick(item)
        logger.logViewClick(screenName = metricsScreenName, view = view)
    }

    override fun openAchievementsSubjectScreen(
        subjectId: Long?,
        groupId: Long?,
        personId: Long?,
        shortName: String?
    ) {
        // Missing ids become 0 and a missing short name becomes an empty string, because the
        // navigation action is given non-null values.
        findNavController().navigate(
            AchievementsFragmentDirections
                .actionAchievementsFragmentToAchievementsSubjectFragment(
                    subjectId ?: 0,
                    groupId ?: 0,
                    personId ?: 0,
                    shortName ?: ""
                )
        )
    }

    override fun onSportsmanSchoolClick(sportsmanSchool: SportsmanSchool?, view: View) {
        logger.logViewClick(screenName = metricsScreenName, view = view)
        // A null selection is still logged as a click but leaves the current sportsman unchanged.
        sportsmanSchool?.let { sportsmanSchool ->
            presenter.changeCurrentSportsmanSchool(sportsmanSchool)
        }
    }
}
