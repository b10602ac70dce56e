package ru.jaltatec.sportparent.ui.base.adapter

import android.view.View

/**
 * Interface to handle all clicked
 * base item events
 */
interface BaseItemClickListener {

    /**
     * Space to handle all clicks on
     * base item
     * @param item Any [BaseItem]
     * to handle corresponding
     * info about clicked material
     * @param view View
     * clicked view
     */
    fun baseItemClick(item: BaseItem, view: View)
}
