/*
 * Fills a row for a coach's training comment with the sportsman's round avatar and first name, the
 * comment text, and a "subject, date" line. Helpers are injected from the app component in the
 * constructor, before any bindTo call. Each bindTo sets the click listener, every text view and
 * the avatar again, so a recycled row shows only the current event. bindAvatar uses a photo first
 * and a generated letter image when the photo cannot be loaded.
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
import ru.jaltatec.sportparent.core.network.objects.CoachCommentEvent
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class ImportantCoachTrainingCommentViewHolder(
        val view: View,
        private val clickListener: BaseItemClickListener
) : BaseItemHolder<CoachCommentEvent>(view) {

    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var letterAvatar: LetterAvatar

    init {
        // Must run before bindTo; the lateinit dateFormatter and letterAvatar throw
        // UninitializedPropertyAccessException if they are read before injection.
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: CoachCommentEvent, position: Int?, totalSize: Int?) {

        bindAvatar(data.sportsman, view)
        // The listener receives the whole event and the row view, and it is replaced on each bind
        // so that clicks match the current item.
        view.setOnClickListener { clickListener.baseItemClick(data, view) }

        val sportsmanNameTextView = view.findViewById<TextView>(R.id.sportsmanNameTextView)
        sportsmanNameTextView.text = data.sportsman?.firstName ?: ""

        val comment = data.comment
        val commentTextView = view.findViewById<TextView>(R.id.commentTextView)
        // A null comment or null text becomes "", which also clears text left from an earlier
        // bind.
        commentTextView.text = comment?.text ?: ""

        val subjectName = data.subject?.name ?: ""
        // With no training, timestamp 0 is still formatted, and with no subject the line begins
        // with ", ".
        val date = dateFormatter.dateFromTimestamp(data.training?.date ?: 0L, "d MMMM")
        val info = "$subjectName, $date "
        val groupTextView = view.findViewById<TextView>(R.id.groupTextView)
        groupTextView.text = info
    }

    /**
     * Works the same way as ImportantAttachmentViewHolder.bindAvatar. A failed or null avatarUrl
     * shows a circle-cropped letter avatar made from the initials, and the placeholder shows while
     * loading.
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
