/*
 * Fills one list row from an AttachmentEvent with the sportsman's round avatar and first name, a
 * "subject, date" line, and a media preview with an optional count. The constructor injects its
 * helpers from the app component, so they are ready before bindTo runs. Each bindTo sets the click
 * listener, the text views, the avatar and the media image again, so a recycled row does not keep
 * the previous item's values. bindAvatar handles the avatar: it loads the photo and falls back to
 * a generated letter image.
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
import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentEvent
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.ui.base.ItemDecorator
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder
import ru.jaltatec.sportparent.ui.base.adapter.BindViewListener

class ImportantAttachmentViewHolder(private val view: View, private val clickListener: BaseItemClickListener)
    : BaseItemHolder<AttachmentEvent>(view) {

    @Inject
    lateinit var itemDecorator: ItemDecorator
    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var letterAvatar: LetterAvatar

    init {
        // This must run before bindTo, because reading a lateinit field that was never injected
        // throws UninitializedPropertyAccessException.
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: AttachmentEvent, position: Int?, totalSize: Int?) {

        bindAvatar(data.sportsman, view)
        // The click listener is set again on each bind, so a recycled row reports its current
        // event and not the one it showed before.
        view.setOnClickListener { clickListener.baseItemClick(data, view) }

        val sportsmanNameTextView = view.findViewById<TextView>(R.id.sportsmanNameTextView)
        sportsmanNameTextView.text = data.sportsman?.firstName ?: ""

        val subjectName = data.subject?.name ?: ""
        // A missing training date falls back to timestamp 0, which is still passed to the
        // formatter rather than hiding the date.
        val date = dateFormatter.dateFromTimestamp(data.training?.date ?: 0L, "d MMMM")
        // With no subject the line starts with the separator, for example ", 5 March".
        val info = "$subjectName, $date"
        val groupTextView = view.findViewById<TextView>(R.id.groupTextView)
        groupTextView.text = info

        // When attachments are present, the listener's bindView runs first, but only if the
        // listener also implements BindViewListener; otherwise that step is skipped without error.
        val attachments = data.attachments
        // When attachments is null, the picture and count that an earlier bind on this holder set
        // are cleared.
        attachments?.let { media ->
            (clickListener as? BindViewListener)?.bindView(data)

            // Videos load from originalUrl and other media from previewUrl. The placeholder shows
            // until the request finishes.
            Glide.with(view)
                    .load(if (media.isVideo) media.originalUrl else media.previewUrl)
                    .centerCrop()
                    .placeholder(R.drawable.ic_media_placeholder)
                    .into(view.findViewById<ImageView>(R.id.mediaImage))

            val mediaCount = media.count
            // The count label is shown only for a non-null count; a count of 0 still shows "0",
            // while null hides the label.
            mediaCount?.let {
                view.findViewById<TextView>(R.id.imageCountTextView).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.imageCountTextView).text = mediaCount.toString()
            } ?: run {
                view.findViewById<TextView>(R.id.imageCountTextView).visibility = View.GONE
            }
        } ?: run {
            // Clearing cancels any pending request on this ImageView, so a load started for an
            // earlier item cannot land in the recycled row.
            Glide.with(view).clear(view.findViewById<ImageView>(R.id.mediaImage))
            view.findViewById<TextView>(R.id.imageCountTextView).visibility = View.GONE
        }
    }

    /**
     * Loads avatarUrl with a circle crop. If that load fails, including when the URL is null,
     * Glide shows the error request instead. That request loads a letter avatar built from the
     * initials (or "" when there is no sportsman), the numbers 300 and 50, and the dark_blue and
     * white colours. The same circle-crop options are applied to the error request, so the
     * fallback is round as well.
     */
    private fun bindAvatar(sportsman: Person?, view: View) {

        val options = RequestOptions.circleCropTransform()
        Glide.with(view.findViewById<ImageView>(R.id.sportsmanAvatarImageView))
            .load(sportsman?.avatarUrl)
            .apply(options)
            .error(Glide.with(view).load(
                letterAvatar.createAvatar(
                    sportsman?.getInitials() ?: "",
                    300,
                    50,
                    ContextCompat.getColor(view.context, R.color.dark_blue),
                    ContextCompat.getColor(view.context, R.color.white)
                )
            )
                .apply(options))
            .placeholder(R.drawable.profile_avatar_placeholder)
            .into(view.findViewById<ImageView>(R.id.sportsmanAvatarImageView))
    }
}
