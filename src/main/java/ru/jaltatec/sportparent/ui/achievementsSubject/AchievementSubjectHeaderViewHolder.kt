/*
 * Header row for a subject: it shows the subject name and a nested list of average marks. The
 * nested adapter is created once per holder and attached in init, so each bind only swaps its
 * items. showAverageMarks diffs the old items against the new ones and dispatches the changes. If
 * diffing throws, it falls back to a full refresh with animations turned off.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.wrappers.AchievementSubjectHeaderWrapper
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemDiffCallback
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class AchievementSubjectHeaderViewHolder(
    private val view: View,
    listener: BaseItemClickListener
) : BaseItemHolder<AchievementSubjectHeaderWrapper>(view) {

    /**
     * Starts empty and then holds the list from the last bind, which the next diff uses as its old
     * list.
     */
    val adapter = BaseItemAdapter(emptyList(), listener)

    init {
        view.findViewById<RecyclerView>(R.id.marksAchieveRecycler).adapter = adapter
    }

    override fun bindTo(data: AchievementSubjectHeaderWrapper, position: Int?, totalSize: Int?) {
        // A null subject sets the text to null, which clears the previous name.
        view.findViewById<TextView>(R.id.subjectNameTextView).text = data.subject?.name
        showAverageMarks(data.averageMarks)
    }

    private fun showAverageMarks(items: List<BaseItem>?) {
        // A null list counts as empty, so the diff removes all previous rows.
        val data = items ?: emptyList()
        try {
            val result: DiffUtil.DiffResult =
                DiffUtil.calculateDiff(BaseItemDiffCallback(adapter.items, data))
            // The items are replaced after the diff is computed and before it is dispatched. For
            // example, going from 3 items to 2, the adapter must already report 2 when it is told
            // about the removal.
            adapter.items = data
            result.dispatchUpdatesTo(adapter)
        } catch (e: Exception) {
            // Diff failed: fall back to a full refresh without animations
            view.findViewById<RecyclerView>(R.id.marksAchieveRecycler).itemAnimator = null
            adapter.items = data
            adapter.notifyDataSetChanged()
        }
    }
}
