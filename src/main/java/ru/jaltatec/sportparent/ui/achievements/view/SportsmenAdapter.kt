/*
 * Adapts a list of sportsman and school entries to item_person rows. Every holder it creates gets
 * the same click listener, and binding hands the entry at that position to the holder. Whoever
 * replaces the list must also call a notify method, or the rows will not update.
 */
package ru.jaltatec.sportparent.ui.achievements.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.wrappers.SportsmanSchool

class SportsmenAdapter(var sportsmenSchool: List<SportsmanSchool> = emptyList(), private val sportsmanSchoolClickListener: SportsmanSchoolClickListener): RecyclerView.Adapter<SportsmanSchoolViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportsmanSchoolViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false)
        return SportsmanSchoolViewHolder(view, sportsmanSchoolClickListener)
    }

    override fun onBindViewHolder(holder: SportsmanSchoolViewHolder, position: Int) {
        holder.bindTo(sportsmenSchool[position])
    }

    override fun getItemCount(): Int = sportsmenSchool.size
}
