/*
 * Shows a competition's place, date, time, groups and coaches as text. Once the fragment starts,
 * its presenter passes each Competition from the repository into showContent.
 */
package ru.jaltatec.sportparent.ui.competition.tab.info

import android.os.Bundle
import android.widget.TextView

import java.time.format.DateTimeFormatter

import javax.inject.Inject

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.utils.SubComponentProvider
import ru.jaltatec.sportparent.core.network.objects.competition.Competition
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.base.TextFieldView

class CompetitionInfoFragment : BaseFragment(R.layout.fragment_competition_info), CompetitionInfoView {

    override val metricsScreenName: String = "CompetitionInfoFragment"

    companion object {
        @JvmStatic
        fun newInstance(): CompetitionInfoFragment {
            return CompetitionInfoFragment()
        }
    }

    @Inject
    lateinit var presenter: CompetitionInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before attachView because presenter is a lateinit field that is
        // filled here.
        SubComponentProvider.getCompetitionScreenComponent()?.inject(this)
        presenter.attachView(this, lifecycle)
    }

    override fun showContent(competition: Competition) {
        // Each missing field is shown as an empty string, so a later Competition with a null field
        // clears the earlier text rather than keeping it.
        view!!.findViewById<TextView>(R.id.placeTextView).text = competition.place ?: ""
        // The date uses a two-digit day and month and a four-digit year, separated by dots.
        view!!.findViewById<TextFieldView>(R.id.dateTextView).setText(competition.date?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) ?: "")
        view!!.findViewById<TextFieldView>(R.id.timeTextView).setText(competition.time ?: "")
        // Groups are joined by full name and coaches by last name with initials, separated by ",
        // "; a coach with no such name leaves an empty entry between separators.
        view!!.findViewById<TextFieldView>(R.id.groupTextView).setText(competition.groups?.joinToString(", ") { it.fullName } ?: "")
        view!!.findViewById<TextFieldView>(R.id.trainerTextView).setText(competition.coaches?.joinToString(", ") { it.lastNameWithInitials ?: "" } ?: "")
    }

    /**
     * This page shows no progress indicator.
     */
    override fun displayProgress(visibility: Boolean) = Unit

}
