package ru.jaltatec.sportparent.ui.base.adapter

/**
 * Listener for binding view with corresponding data
 * always keeping in mind click listener
 */
interface BindViewListener : BaseItemClickListener {

    /**
     * Bind view with base item data
     * @param item Any [BaseItem]
     * particular material to represent material
     * fields in layout
     */
    fun bindView(item: BaseItem)
}
