/*
 * Feeds a ViewPager2 two competition pages, creating a new fragment whenever the pager asks for a
 * position.
 */
package ru.jaltatec.sportparent.ui.competition.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.jaltatec.sportparent.ui.competition.tab.info.CompetitionInfoFragment
import ru.jaltatec.sportparent.ui.competition.tab.main.CompetitionMainInfoFragment

class CompetitionTabAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val PAGE_COUNT = 2
    }

    override fun getItemCount(): Int = PAGE_COUNT

    /**
     * Positions must stay in step with PAGE_COUNT: 0 gives the main-info page, 1 the info page,
     * and any other position throws.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CompetitionMainInfoFragment.newInstance()
            1 -> CompetitionInfoFragment.newInstance()
            else -> throw IllegalStateException()
        }
    }

}
