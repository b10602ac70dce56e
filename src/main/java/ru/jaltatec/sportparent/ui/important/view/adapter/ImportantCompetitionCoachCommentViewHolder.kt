/*
 * Binds one coach comment event on a competition to a list row: avatar, sportsman's first name,
 * comment text and a "subject, date" line. The helpers come from the Dagger component in the init
 * block, so they exist before bindTo runs. Each missing nested field falls back to empty text, and
 * row taps go to the click listener with the event and the row view. The avatar path matches the
 * attachment holder: Glide loads the avatar URL and switches to a generated letter avatar when
 * that load fails.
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
import ru.jaltatec.sportparent.core.network.objects.competition.CompetitionCommentEvent
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class ImportantCompetitionCoachCommentViewHolder(val view: View, private val clickListener: BaseItemClickListener)
    : BaseItemHolder<CompetitionCommentEvent>(view) {

    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var letterAvatar: LetterAvatar

    init {
        // This must run before bindTo, because an unset lateinit property throws when read.
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: CompetitionCommentEvent, position: Int?, totalSize: Int?) {
        itemView.apply {
            // Avatar
            bindAvatar(data.sportsman, itemView)
            // Click
            setOnClickListener { clickListener.baseItemClick(data, itemView) }
            // Sportsman name
            findViewById<TextView>(R.id.sportsmanNameTextView).text = data.sportsman?.firstName ?: ""
            // Comment
            findViewById<TextView>(R.id.commentTextView).text = data.comment?.text ?: ""
            // Group, date
            val subjectName = data.subject?.name ?: ""
            val date = dateFormatter.dateFromTimestamp(data.competition?.date ?: 0L, "d MMMM")
            // A null subject yields text such as ", <date>"; with no competition date the
            // formatter gets 0L.
            findViewById<TextView>(R.id.groupTextView).text = "$subjectName, $date"
        }
    }

    private fun bindAvatar(sportsman: Person?, view: View) {
        val requestOptionsAvatar = RequestOptions.circleCropTransform()
        // On failure the error request shows a letter avatar built from the initials, or from an
        // empty string when the sportsman is null; the placeholder shows while the load runs.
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
