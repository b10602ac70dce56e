/*
 * Binds one competition attachment event to a list row: the sportsman's avatar, first name, a
 * "subject, date" line, a media thumbnail and an attachment count. The Dagger component fills the
 * injected helpers in the init block, so they are set before bindTo reads them. bindTo hands the
 * avatar to bindAvatar, which uses Glide with a generated letter avatar as the error fallback, and
 * reports row taps to the click listener. Each branch either sets or hides the count view and
 * either loads or clears the image, so a reused row keeps nothing from the previous item.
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
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.objects.competition.CompetitionAttachmentEvent
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.ui.base.ItemDecorator
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder
import ru.jaltatec.sportparent.ui.base.adapter.BindViewListener

class ImportantCompetitionAttachmentViewHolder(private val view: View, private val clickListener: BaseItemClickListener)
    : BaseItemHolder<CompetitionAttachmentEvent>(view) {

    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var itemDecorator: ItemDecorator
    @Inject lateinit var letterAvatar: LetterAvatar

    init {
        // Injection must run here, before any bind, because reading an unset lateinit property
        // throws.
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: CompetitionAttachmentEvent, position: Int?, totalSize: Int?) {
        itemView.apply {
            // Avatar
            bindAvatar(data.sportsman, itemView)
            // Click
            setOnClickListener { clickListener.baseItemClick(data, itemView) }
            // sportsman name
            val sportsmanName = data.sportsman?.firstName ?: ""
            // A missing sportsman or first name leaves the text empty rather than showing a null
            // value.
            findViewById<TextView>(R.id.sportsmanNameTextView).text = sportsmanName
            // Group, date
            val subjectName = data.subject?.name ?: ""
            val date = dateFormatter.dateFromTimestamp(data.competition?.date ?: 0L, "d MMMM")
            // With no subject the text starts with a comma, as in ", <date>"; a missing
            // competition or date passes 0L to the formatter.
            findViewById<TextView>(R.id.groupTextView).text = "$subjectName, $date"
            // Image
            data.attachments?.let { attachments ->
                if (clickListener is BindViewListener) {
                    // Only listeners that also implement BindViewListener are told about the bind,
                    // and only for events that carry attachments.
                    clickListener.bindView(data)
                }
                // Videos load their original URL and other media their preview URL, scaled with a
                // centre crop, with a placeholder shown until the load finishes.
                Glide.with(itemView)
                        .load(if (attachments.isVideo) attachments.originalUrl else attachments.previewUrl)
                        .centerCrop()
                        .placeholder(R.drawable.ic_media_placeholder)
                        .into(findViewById<ImageView>(R.id.mediaImage))
                // Count
                attachments.count?.let { count ->
                    findViewById<TextView>(R.id.imageCountTextView).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.imageCountTextView).text = count.toString()
                } ?: run {
                    findViewById<TextView>(R.id.imageCountTextView).visibility = View.GONE
                }
            } ?: run {
                // Clearing cancels any pending load and removes an image left in this view from an
                // earlier bind.
                Glide.with(itemView).clear(findViewById<ImageView>(R.id.mediaImage))
                findViewById<TextView>(R.id.imageCountTextView).visibility = View.GONE
            }
        }
    }

    private fun bindAvatar(sportsman: Person?, view: View) {
        // The same circle-crop options shape both the remote avatar and the fallback, so both
        // render round.
        val requestOptionsAvatar = RequestOptions.circleCropTransform()
            Glide.with(view.findViewById<ImageView>(R.id.sportsmanAvatarImageView))
                .load(sportsman?.avatarUrl)
                .apply(requestOptionsAvatar)
                .error(
                    Glide.with(view)
                        .load(letterAvatar.createAvatar(
                            sportsman?.getInitials() ?: "",
                            300,
                            50,
                            ContextCompat.getColor(view.context, R.color.dark_blue),
                            ContextCompat.getColor(view.context, R.color.white)
                        ))
                        .apply(requestOptionsAvatar)
                )
                .placeholder(R.drawable.profile_avatar_placeholder)
                .into(view.findViewById<ImageView>(R.id.sportsmanAvatarImageView))
    }
}
