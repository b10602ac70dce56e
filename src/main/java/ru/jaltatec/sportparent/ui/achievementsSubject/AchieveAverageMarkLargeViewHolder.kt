/*
 * Binds one AverageMark into a row: the mark as text with an up or down trend arrow, a container
 * tinted by the decorator's colour for the mark's mood, and the work name. The decorator is
 * injected in init, so it is set before any bindTo call.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import javax.inject.Inject

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.network.objects.AverageMark
import ru.jaltatec.sportparent.ui.base.ItemDecorator
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class AchieveAverageMarkLargeViewHolder(val view: View) :
    BaseItemHolder<AverageMark>(view) {

    @Inject
    lateinit var itemDecorator: ItemDecorator

    init {
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: AverageMark, position: Int?, totalSize: Int?) {
        // A null isTrendUp gives no icon, and passing null as the end drawable clears any arrow
        // left over from a row this holder showed earlier.
        val trendIcon: Drawable? = when (data.isTrendUp) {
            true -> R.drawable.ic_trend_up
            false -> R.drawable.ic_trend_down
            null -> null
        }?.let { resId -> ContextCompat.getDrawable(view.context, resId) }
        with(view.findViewById<TextView>(R.id.markTextView)) {
            text = data.averageMark.toString()
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, trendIcon, null)
        }
        // The safe call skips tinting when the container has no background.
        view.findViewById<ConstraintLayout>(R.id.markContainer).background
            ?.setTint(itemDecorator.getColor(data.averageMarkMood))
        // When there is no work, the text is set to empty so a recycled row does not keep an old
        // name.
        view.findViewById<TextView>(R.id.workTypeTextView).text = data.work?.name ?: ""
    }
}
