/*
 * Fills a list row with one mark and its work: the mark text, a background tint chosen from the
 * mark's mood by an injected decorator, and the work name. The decorator is injected when the
 * holder is built, so it is ready before any bind.
 */
package ru.jaltatec.sportparent.ui.training.adapter

import android.view.View
import android.widget.TextView

import javax.inject.Inject

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.network.objects.MarkWork
import ru.jaltatec.sportparent.core.utils.setTextOrHide
import ru.jaltatec.sportparent.ui.base.ItemDecorator
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class MarkWorkViewHolder(
    private val view: View,
    private val listener: BaseItemClickListener
) : BaseItemHolder<MarkWork>(view) {

    @Inject lateinit var itemDecorator: ItemDecorator

    init {
        // This has to run before bindTo, because reading itemDecorator while it is still unset
        // makes lateinit throw.
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: MarkWork, position: Int?, totalSize: Int?) {
        view.findViewById<TextView>(R.id.markTextView).text = data.mark?.getDisplayValue()
        // A null mark passes a null mood to getColor, and it also sets null mark text on the line
        // above.
        view.findViewById<TextView>(R.id.markTextView).background.setTint(itemDecorator.getColor(data.mark?.mood))
        view.findViewById<TextView>(R.id.workTextView).setTextOrHide(data.work?.name)

    }

}
