/*
 * Binds a schedule event to a training row, showing its name, time, place, a circular avatar and
 * an attachment count. The letter-avatar helper is injected from the app component in init, before
 * any bind can run. Each bind sets the visibility of both attachment views in every branch, so no
 * earlier state carries over. It also sends row clicks to the shared listener. A listener that
 * also implements the bind interface is called only for events with a positive attachment count.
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

class ScheduleTrainingViewHolder(private val view: View, private val listener: BaseItemClickListener): BaseItemHolder<ScheduleEvent>(view) {

    /**
     * Set in init and used on every bind, because the fallback avatar is created while the photo
     * request is built.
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
            // Unlike the competition row, there is no group or divider here; the place name is
            // passed straight to setTextOrHide, even when it is null.
            findViewById<TextView>(R.id.placeTextView).setTextOrHide(data.placeName)

            // The listener receives the event and this row's view.
            setOnClickListener {
                listener.baseItemClick(data, this)
            }

            // A null count and a count of zero or less both hide the attachment views. A count of
            // 2, for example, shows them with the plural text for 2.
            val count = data.attachments?.count
            when {
                count == null -> {
                    visibilityAttachmentViews(false)
                }
                count <= 0 -> {
                    visibilityAttachmentViews(false)
                }
                else -> {
                    // Called only for positive counts, and only when the listener implements the
                    // bind interface.
                    if (listener is BindViewListener) {
                        listener.bindView(data)
                    }
                    visibilityAttachmentViews(true)
                    // The count both chooses the plural form and fills the format argument.
                    findViewById<TextView>(R.id.countAttachmentText).text =
                        context.resources.getQuantityString(R.plurals.count_media, count, count)
                }
            }
        }
    }

    private fun visibilityAttachmentViews(visibility: Boolean) {
        view.findViewById<ImageView>(R.id.attachmentImage).visibility = if (visibility) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.countAttachmentText).visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Loads the photo as a circle with a placeholder while loading. If the load fails, it shows a
     * circular letter avatar from the initials, or from an empty string when there is no
     * sportsman.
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
