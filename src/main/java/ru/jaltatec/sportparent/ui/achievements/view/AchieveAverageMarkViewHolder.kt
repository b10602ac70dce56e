/*
 * Binds an AverageMark to a list row. The mark is shown as text with a trend arrow at its end, the
 * container background is tinted by the mark's mood, and the work name is shown below. The
 * ItemDecorator used for the tint is field-injected from the app component in init, so it is ready
 * before bindTo runs.
 */
package ru.jaltatec.sportparent.ui.achievements.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.network.objects.AverageMark
import ru.jaltatec.sportparent.ui.base.ItemDecorator
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class AchieveAverageMarkViewHolder(
    val view: View,
    val clickListener: BaseItemClickListener
) : BaseItemHolder<AverageMark>(view) {
    @Inject
    lateinit var itemDecorator: ItemDecorator

    init {
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: AverageMark, position: Int?, totalSize: Int?) {
        with(view) {
            // A null isTrendUp maps to no drawable, so the mark text shows no end icon.
            val icon = when (data.isTrendUp) {
                true -> {
                    R.drawable.ic_trend_up
                }
                false -> {
                    R.drawable.ic_trend_down
                }
                else -> null
            }.let {
                it?.let {
                    ContextCompat.getDrawable(context, it)
                }
            }
            findViewById<TextView>(R.id.markTextView).apply {
                text = data.averageMark.toString()
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
            }
            // If the container has no background, the tint is skipped.
            findViewById<FrameLayout>(R.id.markContainer).background?.apply {
                setTint(itemDecorator.getColor(data.averageMarkMood))
            }
            findViewById<TextView>(R.id.workTypeTextView).apply {
                text = data.work?.name ?: ""
            }
        }
        // Marks this holder non-recyclable, so RecyclerView will not reuse it for another
        // position.
        setIsRecyclable(false)
    }
}
