/*
 * Fills one list row from a MarkEvent: the mark text on a background tinted by its mood, the
 * sportsman's first name, the subject with the training date, the work name and a round avatar.
 * The three helpers are injected from the app component in init, so they are set before
 * RecyclerView can call bindTo. Tapping the row passes the event and the row view to the click
 * listener.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.network.objects.MarkEvent
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.ui.base.ItemDecorator
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class ImportantMarkEventViewHolder(
        val view: View,
        private val clickListener: BaseItemClickListener
) : BaseItemHolder<MarkEvent>(view) {

    @Inject
    lateinit var itemDecorator: ItemDecorator

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var letterAvatar: LetterAvatar

    init {
        // Must run in init because reading a lateinit field before it is set throws
        // UninitializedPropertyAccessException in bindTo.
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: MarkEvent, position: Int?, totalSize: Int?) {
        view.apply {
            bindAvatar(data.sportsman, this)
            // The listener is set again on every bind, so a recycled holder reports the event it
            // shows now and not an earlier one.
            setOnClickListener { clickListener.baseItemClick(data, view) }
            findViewById<TextView>(R.id.markTextView).text = data.mark?.getDisplayValue()
            // A missing mark passes a null mood to getColor, and the tint is applied to whatever
            // drawable the view already has as its background.
            findViewById<TextView>(R.id.markTextView).background.setTint(itemDecorator.getColor(data.mark?.mood))
            findViewById<TextView>(R.id.sportsmanNameTextView).text = data.sportsman?.firstName ?: ""
            // Missing parts do not drop the separator: with no subject the text begins with ", ",
            // and with no training the formatter gets timestamp 0.
            findViewById<TextView>(R.id.groupTextView).text = "${data.subject?.name ?: ""}, ${dateFormatter.dateFromTimestamp(data.training?.date ?: 0, "d MMMM")}"
            findViewById<TextView>(R.id.workTextView).text = data.work?.name ?: ""
        }

    }

    private fun bindAvatar(sportsman: Person?, view: View) {
        // Loads avatarUrl cropped to a circle and shows the placeholder meanwhile. If the load
        // fails, a second circle-cropped request shows the letterAvatar image built from the
        // initials (empty if no sportsman), the numbers 300 and 50, and dark blue and white
        // colors.
        Glide
                .with(view.findViewById<ImageView>(R.id.sportsmanAvatarImageView))
                .load(sportsman?.avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .error(
                        Glide
                                .with(view)
                                .load(letterAvatar.createAvatar(
                                        sportsman?.getInitials() ?: "", 300, 50,
                                        ContextCompat.getColor(view.context, R.color.dark_blue),
                                        ContextCompat.getColor(view.context, R.color.white)))
                                .apply(RequestOptions.circleCropTransform())
                )
                .placeholder(R.drawable.profile_avatar_placeholder)
                .into(view.findViewById<ImageView>(R.id.sportsmanAvatarImageView))
    }

}
