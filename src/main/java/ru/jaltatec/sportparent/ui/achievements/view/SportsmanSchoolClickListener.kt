/*
 * Callback for a tapped sportsman and school entry; it passes the entry, which may be null, and
 * the tapped view.
 */
package ru.jaltatec.sportparent.ui.achievements.view

import android.view.View
import ru.jaltatec.sportparent.core.network.wrappers.SportsmanSchool

interface SportsmanSchoolClickListener {
    fun onSportsmanSchoolClick(sportsmanSchool: SportsmanSchool?, view: View)
}
