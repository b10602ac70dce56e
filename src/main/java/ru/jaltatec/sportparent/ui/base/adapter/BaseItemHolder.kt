package ru.jaltatec.sportparent.ui.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base ViewHolder class to handle bindings to view
 */
abstract class BaseItemHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Inflate data information to view
     * if contains initialize some elements
     * after data turns up
     * @param data T
     * type data to inflate to view
     */
    abstract fun bindTo(data: T, position: Int? = null, totalSize: Int? = null)
}
