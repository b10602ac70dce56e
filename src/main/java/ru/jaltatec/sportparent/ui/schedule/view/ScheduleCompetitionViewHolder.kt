/*
 * Binds a schedule event to a competition row, showing its name, time, group, place, a circular
 * avatar and an attachment count. The letter-avatar helper is injected from the app component in
 * init, so it is ready before any bind. Each bind sets the visibility of the place, divider and
 * attachment views in every branch, so none of them keeps state from a previous bind. Row clicks
 * go to the shared listener. If that listener also implements the bind interface, it is called
 * too, but only for events with a positive attachment count.
 */
package ru.jaltatec.sportparent.ui.schedule.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.network.objects.schedule.ScheduleEvent
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.core.utils.setTextOrHide
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder
import ru.jaltatec.sportparent.ui.base.adapter.BindViewListener

class ScheduleCompetitionViewHolder(private val view: View, private val listener: BaseItemClickListener): BaseItemHolder<ScheduleEvent>(view) {

    /**
     * Set by the injection in init and used on every bind, because the fallback avatar is built
     * while the photo request is set up, before the photo load is attempted.
     */
    @Inject lateinit var letterAvatar: LetterAvatar

    init {
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: ScheduleEvent, position: Int?, totalSize: Int?) {
        view.apply {
            setAvatar(findViewById<ImageView>(R.id.avatarImageView), data)
            findViewById<TextView>(R.id.subjectNameTextView).text = data.name
            findViewById<TextView>(R.id.timeTextView).setTextOrHide(data.visibleTime)

            // A null group sets null text, which clears any earlier value rather than hiding the
            // view.
            findViewById<TextView>(R.id.groupsTextView).text = data.group?.fullName
            // The place and its divider go together: with a place name, the divider is made
            // visible; without one, both are gone.
            data.placeName?.let {
                findViewById<TextView>(R.id.fullPlaceTextView).setTextOrHide(it)
                findViewById<ImageView>(R.id.imageDivider).visibility = View.VISIBLE
            } ?: kotlin.run {
                findViewById<TextView>(R.id.fullPlaceTextView).visibility = View.GONE
                findViewById<ImageView>(R.id.imageDivider).visibility = View.GONE
            }

            // The listener receives both the event and this row's view.
            setOnClickListener {
                listener.baseItemClick(data, this)
            }
            // Null attachments, a null count, and a count of zero or less all hide the attachment
            // icon and label. A count of 3 shows them with the plural text chosen for 3.
            val count = data.attachments?.count
            when {
                count == null -> {
                    visibilityAttachmentViews(false)
                }
                count <= 0 -> {
                    visibilityAttachmentViews(false)
                }
                else -> {
                    // Only listeners that also implement the bind interface are told, and only
                    // about events whose attachment count is positive.
                    if (listener is BindViewListener) {
                        listener.bindView(data)
                    }
                    visibilityAttachmentViews(true)
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument placed in the text.
                    findViewById<TextView>(R.id.countAttachmentText).text =
                        context.resources.getQuantityString(R.plurals.count_media, count, count)
                }
            }
        }
    }

    /**
     * Shows or hides the attachment icon and count label as a pair.
     */
    private fun visibilityAttachmentViews(visibility: Boolean) {
        view.findViewById<ImageView>(R.id.attachmentImage).visibility = if (visibility) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.countAttachmentText).visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Loads the sportsman's photo cropped to a circle and shows a placeholder meanwhile. If the
     * load fails, it falls back to a circular letter avatar built from the initials, or from an
     * empty string when there is no sportsman.
     */
    private fun setAvatar(view: ImageView, data: ScheduleEvent) {
        val avatarOption = RequestOptions.circleCropTransform()

        Glide.with(view)
            .load(data.sportsman?.avatarUrl)
            .apply(avatarOption)
            .error(
                Glide.with(view)
                    .load(letterAvatar.createAvatar(
                        data.sportsman?.getInitials() ?: "",
                        36,
                        5,
                        ContextCompat.getColor(view.context, R.color.dark_blue),
                        ContextCompat.getColor(view.context, R.color.white)
                    ))
                    .apply(avatarOption)
            )
            .placeholder(R.drawable.profile_avatar_placeholder)
            .into(view)
    }
}
