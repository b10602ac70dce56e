/*
 * Shows a competition's media attachments as a list, along with the parent comment, and opens a
 * tapped attachment in an outside app. The presenter calls showContent with each competition from
 * the repository. New attachments are diffed against the adapter's current items, so only the
 * changed rows update.
 */
package ru.jaltatec.sportparent.ui.competition.tab.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentModel
import ru.jaltatec.sportparent.core.network.objects.competition.Competition
import ru.jaltatec.sportparent.core.utils.SubComponentProvider
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.base.TextFieldView
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemDiffCallback

class CompetitionMainInfoFragment : BaseFragment(R.layout.fragment_competition_main_info),
    CompetitionMainInfoView,
    BaseItemClickListener {

    override val metricsScreenName: String = "CompetitionMainInfoFragment"

    companion object {
        @JvmStatic
        fun newInstance(): CompetitionMainInfoFragment {
            return CompetitionMainInfoFragment()
        }
    }

    @Inject
    lateinit var presenter: CompetitionMainInfoPresenter

    /**
     * Starts with an empty list, so the first diff compares against nothing and inserts every
     * attachment.
     */
    private val attachmentAdapter = BaseItemAdapter(emptyList(), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SubComponentProvider.getCompetitionScreenComponent()?.inject(this)
        presenter.attachView(this, lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a fragment field, so it outlives the view and keeps its items when the
        // view is recreated.
        view.findViewById<RecyclerView>(R.id.mediaRecycler).adapter = attachmentAdapter
    }

    override fun showContent(competition: Competition) {
        // If media or its attachment list is null, the list keeps its previous items instead of
        // clearing.
        competition.media?.attachments?.let(::showAttachment)
        view!!.findViewById<TextFieldView>(R.id.parentCommentTextView).setText(competition.comment ?: "")
    }

    private fun showAttachment(attachments: List<AttachmentModel>) {
        val result = DiffUtil.calculateDiff(
            BaseItemDiffCallback(
                attachmentAdapter.items,
                attachments
            )
        )
        // Items are swapped only after the diff is computed, because the callback needs the old
        // list. The swap comes before dispatch so the adapter already holds the new list when it
        // is notified.
        attachmentAdapter.items = attachments
        result.dispatchUpdatesTo(attachmentAdapter)
    }

    override fun baseItemClick(item: BaseItem, view: View) {
        when (item) {
            is AttachmentModel -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // Lets the system pick an app for the URL and MIME type; if no app matches, the
                // error goes to showError instead of crashing.
                intent.setDataAndType(Uri.parse(item.originalUrl), item.mimeType)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    showError(e)
                }
            }
        }
    }

    override fun displayProgress(visibility: Boolean) = Unit

}
