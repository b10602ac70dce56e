/*
 * Shows one competition, chosen by the id in its navigation arguments, as a header above two tabs.
 * onCreate builds the screen component, injects fields and attaches itself to the presenter with
 * its own lifecycle. onViewCreated then sets up the pager and asks the presenter to load, and the
 * presenter calls back into showCompetition, displayProgress and showError.
 */
package ru.jaltatec.sportparent.ui.competition

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_competition.*
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.components.DaggerCompetitionScreenComponent
import ru.jaltatec.sportparent.core.di.nonConfigurationInstance
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger
import ru.jaltatec.sportparent.core.network.objects.competition.Competition
import ru.jaltatec.sportparent.core.utils.SubComponentProvider
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.competition.tab.CompetitionTabAdapter
import ru.jaltatec.sportparent.ui.competition.tab.CompetitionView

class CompetitionFragment : BaseFragment(R.layout.fragment_competition), CompetitionView {
    @Inject
    lateinit var presenter: CompetitionPresenter

    private val args: CompetitionFragmentArgs by navArgs()

    @Inject
    lateinit var pushNotificationLogger: PushNotificationLogger

    override val metricsScreenName = "CompetitionFragment"

    private val component by nonConfigurationInstance {
        context?.applicationContext?.let { context ->
            DaggerCompetitionScreenComponent.factory().create(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter is used below, since it is a lateinit field.
        component?.inject(this)
        SubComponentProvider.setCompetitionScreenComponent(component)
        presenter.accountHelper.attachLifecycle(activity)
        // This fragment's own lifecycle is passed because the presenter casts the lifecycle owner
        // back to the view on resume.
        presenter.attachView(this, lifecycle)

        // Logs only when both push fields are present, so the empty-string fallbacks are never
        // used here.
        if (args.pushId != null && args.pushType != null) {
            pushNotificationLogger.logAction(PushNotificationLogger.Companion.Action.PushTapped(args.pushId ?: "", args.pushType ?: ""))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            viewPager.adapter = CompetitionTabAdapter(it)
            // Titles tabs by page index; any position other than 0 or 1 throws.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.main)
                    1 -> getString(R.string.common_inf)
                    else -> throw IllegalArgumentException()
                }
            }.attach()
        }
        // Runs after attachView in onCreate, so the presenter already holds this fragment as its
        // view.
        presenter.getCompetition(args.id)
    }

    override fun showCompetition(competition: Competition) {
        dateTextView.text = competition.dateAndTime
        titleTextView.text = competition.name
        // Groups are joined with commas; a null list gives an empty line.
        groupsTextView.text = competition.groups?.joinToString(", ") { it.fullName } ?: ""
    }

    override fun displayProgress(visibility: Boolean) {
        progressContainer.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun showError(throwable: Throwable) {
        // Runs the interface's default handling first, then shows the message, empty when the
        // throwable has none, only if root exists.
        super<CompetitionView>.showError(throwable)
        val text = throwable.message ?: ""
        root?.let { view ->
            Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
        }
    }
}
