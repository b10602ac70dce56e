package ru.jaltatec.sportparent.ui.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter with base items
 * @property listener [BaseItemClickListener]
 * for click events handlers
 * @property items List [BaseItem]
 * base list of data to set up RecyclerView
 */
open class BaseItemAdapter(
    var items: List<BaseItem>,
    private val listener: BaseItemClickListener
) : RecyclerView.Adapter<BaseItemHolder<BaseItem>>() {

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal becomes the view type int; onCreateViewHolder maps it back with
        // values()[type].
        return items[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseItemHolder<BaseItem> {
        return BaseItemViewHolderFactory.getViewHolder(BaseItem.ViewType.values()[type], parent, listener)
    }

    /**
     * items is a plain var: reassigning it does not notify the adapter, so callers must dispatch
     * changes themselves, for example with BaseItemDiffCallback.
     */
    override fun onBindViewHolder(holder: BaseItemHolder<BaseItem>, position: Int) {
        holder.bindTo(items[position], position, itemCount)
    }

    override fun getItemCount(): Int = items.size
}
