/*
 * Fills one list row from a SportsmanTraining: the sportsman's avatar and first name, the training
 * hours, the group and subject, and the place. LetterAvatar is injected from the app component in
 * init, before any bindTo. The click listener may be null, and then taps on the row do nothing.
 */
package ru.jaltatec.sportparent.ui.important.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.SportParentApp
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.objects.SportsmanTraining
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.core.utils.setTextOrHide
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class ImportantSportsmanTrainingItemViewHolder(
        val view: View,
        private val listener: BaseItemClickListener?
) : BaseItemHolder<SportsmanTraining>(view) {

    @Inject
    lateinit var letterAvatar: LetterAvatar

    init {
        SportParentApp.appComponent.inject(this)
    }

    override fun bindTo(data: SportsmanTraining, position: Int?, totalSize: Int?) {
        view.apply {
            // The safe call makes the click a no-op when the holder was built without a listener.
            setOnClickListener { listener?.baseItemClick(data, view) }
            bindAvatar(findViewById(R.id.avatarImageView), data.sportsman)
            // There is no empty-string fallback here, so a missing sportsman or name sets the text
            // to null.
            findViewById<TextView>(R.id.nameTextView).text = data.sportsman?.firstName
            findViewById<TextView>(R.id.timeTextView).text = data.training?.hours?.getRange("-")
            // Produces two lines, group full name then subject name, and a missing part leaves
            // that line empty but keeps the line break.
            findViewById<TextView>(R.id.workTextView).text = "${data.training?.group?.fullName ?: ""}\n${data.training?.subject?.name ?: ""}"
            // Receives null when the training, its place or the address name is missing.
            findViewById<TextView>(R.id.placeTextView).setTextOrHide(data.training?.place?.addressName)
        }
    }

    /**
     * Unlike the mark-event holder, createAvatar gets only the initials, 300 and 50, with no
     * colors.
     */
    private fun bindAvatar(avatarImageView: ImageView, sportsman: Person?) {
        Glide
                .with(avatarImageView)
                .load(sportsman?.avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .error(
                        Glide
                                .with(avatarImageView)
                                .load(letterAvatar.createAvatar(
                                        sportsman?.getInitials() ?: "", 300, 50))
                                .apply(RequestOptions.circleCropTransform())
                )
                .placeholder(R.drawable.profile_avatar_placeholder)
                .into(avatarImageView)
    }

}
