/*
 * Shows a sportsman's upcoming trainings as a nested RecyclerView inside a single row. The init
 * block creates one ComingTrainingsAdapter with a sticky-header decoration and attaches both, and
 * this adapter stays with the holder for its whole life. Each bindTo diffs the new list against
 * the adapter's current items and sends only the changes. A null or empty list hides the nested
 * list and shows noDataTextView instead.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.network.wrappers.ComingSportsmanTrainingsWrapper
import ru.jaltatec.sportparent.core.utils.setVisibility
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemDiffCallback
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class ImportantComingTrainingItemViewHolder(
        val view: View,
        private val clickListener: BaseItemClickListener
) : BaseItemHolder<ComingSportsmanTrainingsWrapper>(view) {

    @Inject
    lateinit var dateFormatter: DateFormatter

    internal lateinit var adapter: ComingTrainingsAdapter

    init {
        // Injection has to come first, because dateFormatter is passed into the adapter on the
        // next line.
        SportParentApp.appComponent.inject(this)
        adapter = ComingTrainingsAdapter(emptyList(), clickListener, dateFormatter)
        val headersDecoration = CustomStickyHeaderDecoration(adapter)
        view.findViewById<RecyclerView>(R.id.comingTrainingsRecyclerView).adapter = adapter
        view.findViewById<RecyclerView>(R.id.comingTrainingsRecyclerView).addItemDecoration(headersDecoration)
        headersDecoration.invalidateHeaders()
    }

    override fun bindTo(data: ComingSportsmanTrainingsWrapper, position: Int?, totalSize: Int?) {

        view.findViewById<MaterialButton>(R.id.moreButton).setOnClickListener { clickListener.baseItemClick(data, view) }
        // The two views take opposite visibility from the same check, so exactly one of them is
        // shown.
        view.findViewById<RecyclerView>(R.id.comingTrainingsRecyclerView)
                .setVisibility(!data.comingSportsmanTrainings.isNullOrEmpty())
        view.findViewById<TextView>(R.id.noDataTextView)
                .setVisibility(data.comingSportsmanTrainings.isNullOrEmpty())

        // A null list becomes empty, so the diff removes every row left from the previous bind.
        val comingTrainings = data.comingSportsmanTrainings ?: listOf()
        // The diff is computed against the old items before they are replaced, and dispatched
        // afterwards. If the items were replaced first, the new list would be compared with itself
        // and no updates would be sent.
        val result = DiffUtil.calculateDiff(BaseItemDiffCallback(adapter.items, comingTrainings))
        adapter.items = comingTrainings
        result.dispatchUpdatesTo(adapter)
    }
}
