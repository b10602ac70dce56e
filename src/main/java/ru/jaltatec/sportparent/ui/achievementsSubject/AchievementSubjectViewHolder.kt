/*
 * Row for one dated comment and its marks: a formatted date, the comment or a placeholder, and a
 * nested list of marks. dateFormatter is injected and the nested adapter is attached in init,
 * before any bindTo. The marks are updated by diffing against the adapter's current items, with a
 * full refresh if the diff throws.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.network.objects.CommentMarks
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemDiffCallback
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class AchievementSubjectViewHolder(
    private val view: View,
    listener: BaseItemClickListener
) : BaseItemHolder<CommentMarks>(view) {

    @Inject
    lateinit var dateFormatter: DateFormatter

    val adapter = BaseItemAdapter(emptyList(), listener)

    init {
        SportParentApp.appComponent.inject(this)

        view.findViewById<RecyclerView>(R.id.marksRecycler).adapter = adapter
    }

    override fun bindTo(data: CommentMarks, position: Int?, totalSize: Int?) {
        // A null date gives null text, which clears the field. Otherwise the timestamp is
        // formatted with the "d MMMM, EEE" pattern.
        view.findViewById<TextView>(R.id.dateAchieveTextView).text =
            data.date?.let { timestamp ->
                dateFormatter.dateFromTimestamp(
                    timestamp,
                    "d MMMM, EEE"
                )
            }
        showComment(data.comment, view.findViewById(R.id.commentTextView))
        showMarks(data.marks)
    }

    private fun showComment(comment: String?, commentTextView: TextView) {
        // The selected state is true for null and for empty comments, the same cases that get the
        // placeholder text, so the two always match.
        commentTextView.isSelected = comment.isNullOrEmpty()
        commentTextView.text = if (comment.isNullOrEmpty()) {
            commentTextView.context.getString(R.string.no_comment)
        } else {
            comment
        }
    }

    private fun showMarks(items: List<BaseItem>?) {
        // A null list is treated as empty, so every mark from the previous bind is removed.
        val data = items ?: emptyList()
        try {
            val result: DiffUtil.DiffResult =
                DiffUtil.calculateDiff(BaseItemDiffCallback(adapter.items, data))
            // The new items are set between computing the diff and dispatching it, so the
            // adapter's counts match the update notifications.
            adapter.items = data
            result.dispatchUpdatesTo(adapter)
        } catch (e: Exception) {
            // Diff failed: fall back to a full refresh without animations
            view.findViewById<RecyclerView>(R.id.marksRecycler).itemAnimator = null
            adapter.items = data
            adapter.notifyDataSetChanged()
        }
    }
}
