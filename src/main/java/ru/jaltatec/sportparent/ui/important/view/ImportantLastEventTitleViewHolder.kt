/*
 * View holder for an ImportantLastEventTitle list row; binding sets nothing, so the row keeps its
 * inflated layout.
 */
package ru.jaltatec.sportparent.ui.important.view

import android.view.View
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder
import ru.jaltatec.sportparent.ui.important.data.ImportantLastEventTitle

class ImportantLastEventTitleViewHolder(val view: View) : BaseItemHolder<ImportantLastEventTitle>(view) {

    override fun bindTo(data: ImportantLastEventTitle, position: Int?, totalSize: Int?) {

    }
}
