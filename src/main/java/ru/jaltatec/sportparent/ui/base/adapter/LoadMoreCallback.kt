package ru.jaltatec.sportparent.ui.base.adapter

/**
 * Callback to allow laziness properly
 */
interface LoadMoreCallback {
    /**
     * Callback to allow reloading of the list
     *
     *  @param baseItem [BaseItem] last item of the [RecyclerView] adapter to track
     *  which time required to reload data.
     */
    fun loadMore(baseItem: BaseItem)
}
