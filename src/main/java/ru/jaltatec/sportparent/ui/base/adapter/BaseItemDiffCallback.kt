/*
 * Compares two BaseItem lists for DiffUtil. Items of the same ViewType count as the same item, and
 * equals decides whether that item's content changed.
 */
package ru.jaltatec.sportparent.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * To calculate the difference between two lists of [BaseItem]
 */
class BaseItemDiffCallback(private val oldItems: List<BaseItem>,
                           private val newItems: List<BaseItem>) : DiffUtil.Callback() {
    companion object {
        const val TAG = "BaseItemDiffCallback"
    }

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newItems[newItemPosition]
        val oldItem = oldItems[oldItemPosition]

        // Any two items of one type match. For example, two ScheduleTrainingItem rows are treated
        // as one moved or updated item rather than a removal and an insertion.
        return newItem.viewType == oldItem.viewType
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newItems[newItemPosition]
        val oldItem = oldItems[oldItemPosition]

        // The data equality declared on BaseItem decides whether the row is rebound.
        return newItem == oldItem
    }

}
