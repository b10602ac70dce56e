/*
 * Binds an AchieveMark into a row: the mark value, its background tinted by the decorator's colour
 * for the mood, and the work name passed to setTextOrHide. Injection in init sets itemDecorator
 * before bindTo runs.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject

import android.view.View
import android.widget.TextView

import javax.inject.Inject

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.network.objects.AchieveMark
import ru.jaltatec.sportparent.core.utils.setTextOrHide
import ru.jaltatec.sportparent.ui.base.ItemDecorator
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class AchieveMarkViewHolder(private val view: View) : BaseItemHolder<AchieveMark>(view) {

    @Inject
    lateinit var itemDecorator: ItemDecorator

    init {
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: AchieveMark, position: Int?, totalSize: Int?) {
        with(view) {
            findViewById<TextView>(R.id.markTextView).text = data.value
            // The tint goes on the same TextView that shows the value, so the mood colour sits
            // directly behind the mark.
            findViewById<TextView>(R.id.markTextView).background
                .setTint(itemDecorator.getColor(data.mood))
            findViewById<TextView>(R.id.workTextView).setTextOrHide(data.work?.name)
        }
    }
}
