package ru.jaltatec.sportparent.ui.important.view.adapter

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

/**
 * The sticky-headers decoration of the coming trainings list. It draws the adapter's header
 * above the first row of each header id and keeps the current one pinned to the top.
 */
class CustomStickyHeaderDecoration(
    adapter: StickyRecyclerHeadersAdapter<*>
) : StickyRecyclerHeadersDecoration(adapter)
