/*
 * Feeds a RecyclerView with a sportsman's trainings and groups them under sticky date headers from
 * the timehop sticky-headers library. Each row is inflated from the training item layout and bound
 * to the training at its position, with clicks passed to the shared listener. Header ids come from
 * each training's day of the year, and header views are bound from the training at the given
 * position.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.Calendar
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.SportsmanTraining
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.toMillis
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener

internal class ComingTrainingsAdapter(
    var items: List<SportsmanTraining>,
    private val baseItemClickListener: BaseItemClickListener,
    private val dateFormatter: DateFormatter) : RecyclerView.Adapter<ImportantSportsmanTrainingItemViewHolder>(),
    StickyRecyclerHeadersAdapter<StickyHeaderViewHolder> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImportantSportsmanTrainingItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sportsman_training, parent, false)
        return ImportantSportsmanTrainingItemViewHolder(view, baseItemClickListener)
    }

    override fun onBindViewHolder(holder: ImportantSportsmanTrainingItemViewHolder, position: Int) {
        holder.bindTo(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The sticky header library groups consecutive rows with equal ids under one header, so
     * trainings on the same calendar day share one date header.
     */
    override fun getHeaderId(position: Int): Long {
        return getDayNumber(position)
    }

    private fun getDayNumber(position: Int): Long {
        val training = items[position]
        val calendar = Calendar.getInstance()
        // A missing training date falls back to 0L before conversion; if conversion throws, the
        // calendar keeps the current time, so the row is grouped under today.
        try {
            calendar.timeInMillis = (training.training?.date ?: 0L).toMillis()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Day of year runs from 1 to 366; for example, a training on 1 February yields 32.
        return calendar.get(Calendar.DAY_OF_YEAR).toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): StickyHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_training_header_date, parent, false)
        return StickyHeaderViewHolder(view, dateFormatter)
    }

    override fun onBindHeaderViewHolder(holder: StickyHeaderViewHolder?, position: Int) {
        val training = items[position]
        holder?.bindTo(training)
    }
}
