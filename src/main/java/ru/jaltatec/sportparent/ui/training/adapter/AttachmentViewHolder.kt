/*
 * Binds one attachment item to a list row: loads its picture with Glide, sends row clicks to the
 * shared listener, and shows a play icon only for video items.
 */
package ru.jaltatec.sportparent.ui.training.adapter

import android.view.View
import android.widget.ImageView

import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentModel
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemHolder

class AttachmentViewHolder(
    private val view: View,
    private val listener: BaseItemClickListener
) : BaseItemHolder<AttachmentModel>(view) {

    override fun bindTo(data: AttachmentModel, position: Int?, totalSize: Int?) {
        // Video items load originalUrl and all other items load previewUrl; both are
        // center-cropped into the same image view.
        Glide.with(view)
            .load(if (data.isVideo) data.originalUrl else data.previewUrl)
            .centerCrop()
            .into(view.findViewById<ImageView>(R.id.mediaImageView))
        // The click handler is replaced on every bind, so a recycled row reports the item it now
        // shows.
        view.setOnClickListener { listener.baseItemClick(data, this.view) }
        view.findViewById<ImageView>(R.id.videoPlayImage).isVisible = data.isVideo
    }

}
