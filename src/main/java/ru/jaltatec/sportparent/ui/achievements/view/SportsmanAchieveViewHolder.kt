/*
 * Binds one achievement row, showing its subject name and a nested list of average marks through
 * an inner BaseItemAdapter. A tap on the row root sends the whole achievement to the shared click
 * listener.
 */
package ru.jaltatec.sportparent.ui.achievements.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.Achieve
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class SportsmanAchieveViewHolder(
    val view: View,
    private val clickListener: BaseItemClickListener
) : BaseItemHolder<Achieve>(view) {
    /**
     * There is one inner adapter per holder. It starts empty and is refilled on every bindTo, so a
     * recycled row never shows the previous marks.
     */
    val adapter = BaseItemAdapter(listOf(), clickListener)

    init {
        view.findViewById<RecyclerView>(R.id.averageMarksRecyclerview).adapter = adapter
    }

    override fun bindTo(data: Achieve, position: Int?, totalSize: Int?) {
        // Layout is allowed while the inner list is refilled and suppressed again afterwards, so
        // the nested list stays frozen between bindings. A null averageMarks becomes an empty
        // list.
        view.findViewById<RecyclerView>(R.id.averageMarksRecyclerview).suppressLayout(false)
        view.findViewById<ConstraintLayout>(R.id.itemAchievementTrainingRoot).setOnClickListener {
            clickListener.baseItemClick(data, view)
        }
        view.findViewById<TextView>(R.id.titleTextView).text = data.subject?.name
        adapter.items = data.averageMarks ?: listOf()
        adapter.notifyDataSetChanged()
        view.findViewById<RecyclerView>(R.id.averageMarksRecyclerview).suppressLayout(true)
    }
}
