/*
 * Shows the image at the navigation-argument URL in mediaImage using Glide, and pops the back
 * stack when the close icon is tapped.
 */
package ru.jaltatec.sportparent.ui.attachment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.ui.base.BaseFragment

class ShowMediaFragment : BaseFragment(R.layout.fragment_show_media) {

    private val args: ShowMediaFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val attachmentUrl = args.attachmentUrl
        // A null or empty URL skips loading, so the image view shows whatever the layout gives it.
        if (attachmentUrl?.isNotEmpty() == true)
            // Glide.with(this) binds the request to this fragment's lifecycle.
            Glide
                .with(this)
                .load(attachmentUrl)
                .into(requireView().findViewById<ImageView>(R.id.mediaImage))

        requireView().findViewById<ImageView>(R.id.closeImageView)
            .setOnClickListener {
                // Returns to the previous destination; the Boolean result is ignored.
                findNavController().popBackStack()
            }
    }

    override val metricsScreenName: String = "ShowMediaFragment"

}
