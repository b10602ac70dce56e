/*
 * Fills one row of the sportsman picker with the name, school, group, avatar and a marker for the
 * current entry, and reports taps on the whole row to the given listener. The avatar is loaded
 * with Glide. A placeholder shows while it loads, and if the URL load fails, a letter avatar built
 * from the initials is loaded instead.
 */
package ru.jaltatec.sportparent.ui.achievements.view

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_person.view.*
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.wrappers.SportsmanSchool
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.core.utils.setVisibility

class SportsmanSchoolViewHolder(val view: View, private val sportsmanClickListener: SportsmanSchoolClickListener) : RecyclerView.ViewHolder(view) {
    /**
     * The app component fills this in init, so it is set before any bindTo call.
     */
    @Inject lateinit var letterAvatar: LetterAvatar

    init {
        SportParentApp.appComponent.inject(this)
    }

    fun bindTo(sportsmanSchool: SportsmanSchool) {
        // The click listener is replaced on each bind so that a recycled row reports the entry it
        // currently shows.
        view.setOnClickListener { sportsmanClickListener.onSportsmanSchoolClick(sportsmanSchool, view) }
        view.sportsmanNameTextView.text = sportsmanSchool.sportsman?.name
        // School and group fall back to empty text when they are missing.
        view.schoolTextView.text = sportsmanSchool.school?.name ?: ""
        view.groupTextView.text = sportsmanSchool.group?.fullName ?: ""
        bindAvatar(view.sportsmanAvatarImageView, sportsmanSchool.sportsman)
        // The current marker's visibility follows isCurrent on every bind, so a recycled row does
        // not keep a stale marker.
        view.isCurrentImageView.setVisibility(sportsmanSchool.isCurrent)
    }

    private fun bindAvatar(sportsmanAvatarImageView: ImageView, sportsman: Person?) {
        // The same circle-crop options go on both the main request and the fallback request, so
        // the two images look alike. A null sportsman gives empty initials to the letter avatar.
        val options = RequestOptions.circleCropTransform()
        Glide.with(sportsmanAvatarImageView)
            .load(sportsman?.avatarUrl)
            .apply(options)
            .error(
                Glide
                    .with(sportsmanAvatarImageView)
                    .load(
                        letterAvatar.createAvatar(
                            sportsman?.getInitials() ?: "",
                            300,
                            50,
                            ContextCompat.getColor(sportsmanAvatarImageView.context, R.color.dark_blue),
                            ContextCompat.getColor(sportsmanAvatarImageView.context, R.color.white)
                        )
                    )
                    .apply(options)
            )
            .placeholder(R.drawable.profile_avatar_placeholder)
            .into(sportsmanAvatarImageView)
    }
}
