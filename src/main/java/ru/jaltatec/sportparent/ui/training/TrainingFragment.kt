/*
 * Shows one training session: its date and hours, group, place, summary, coach, sportsman,
 * comment, marks and a horizontal strip of attachments. onCreate injects dependencies from a
 * component kept across configuration changes and creates the marks adapter. onViewCreated then
 * wires the views, attaches the presenter and passes it the navigation ids, and the presenter
 * answers through the TrainingView callbacks. Both lists are updated by diffing the adapter's
 * current items against the new ones before swapping them in. Tapping an attachment opens a video
 * in an external app or navigates to the media screen for anything else.
 */
package ru.jaltatec.sportparent.ui.training

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_training.*

import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.di.components.DaggerTrainingScreenComponent
import ru.jaltatec.sportparent.core.di.components.TrainingScreenComponent
import ru.jaltatec.sportparent.core.di.nonConfigurationInstance
import ru.jaltatec.sportparent.core.metrics.AttachmentLogger
import ru.jaltatec.sportparent.core.network.objects.MarkWork
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentModel
import ru.jaltatec.sportparent.core.network.response.TrainingResponse
import ru.jaltatec.sportparent.core.utils.DateFormatter
import ru.jaltatec.sportparent.core.utils.LetterAvatar
import ru.jaltatec.sportparent.core.utils.setVisibility
import ru.jaltatec.sportparent.ui.base.BaseFragment
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemAdapter
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemClickListener
import ru.jaltatec.sportparent.ui.base.adapter.BaseItemDiffCallback

class TrainingFragment : BaseFragment(R.layout.fragment_training), TrainingView, BaseItemClickListener {
    @Inject
    lateinit var presenter: TrainingPresenter

    @Inject
    lateinit var letterAvatar: LetterAvatar

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var attachmentLogger: AttachmentLogger

    override val metricsScreenName = "TrainingScreen"

    /**
     * Built once from the application context and kept across configuration changes by
     * nonConfigurationInstance; when there is no context it is null, injection in onCreate is
     * skipped, and the lateinit fields throw on first access.
     */
    private val component: TrainingScreenComponent? by nonConfigurationInstance {
        context?.applicationContext?.let {
            DaggerTrainingScreenComponent.factory().create(it)
        }
    }

    private lateinit var marksAdapter: BaseItemAdapter
    /**
     * Created at construction, while marksAdapter is only created in onCreate.
     */
    private val attachmentAdapter: BaseItemAdapter = BaseItemAdapter(emptyList(), this)
    private val args: TrainingFragmentArgs by navArgs()
    /**
     * While true, every showAttachment call logs a View event; the first attachment tap clears it,
     * and onCreate sets it back to true.
     */
    private var isSendAttachmentEvent = true

    /**
     * navArgs reads from arguments, so an empty Bundle is set up front for it to read even when
     * the fragment was created without one.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component?.inject(this)
        marksAdapter = BaseItemAdapter(emptyList(), this)
        isSendAttachmentEvent = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        presenter.accountHelper.attachLifecycle(activity)
        // The view and lifecycle are attached first, and only then are the training and person ids
        // from the navigation args handed over for loading.
        presenter.attachView(this, lifecycle)
        presenter.handleArgs(args.trainingId, args.personId)
        context?.let { context ->
            mediaListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mediaListView.adapter = attachmentAdapter
        }
    }

    private fun initViews() {
        // With no item animator, mark updates are applied without change animations.
        marksRecycler.itemAnimator = null
        marksRecycler.adapter = marksAdapter
        // A pull-to-refresh asks the presenter to reload, and displayProgress later clears the
        // spinner.
        trainingSwipeRefresh.setOnRefreshListener { presenter.reloadTraining() }
    }

    override fun displayProgress(visibility: Boolean) {
        trainingSwipeRefresh.isRefreshing = visibility
    }

    override fun showTrainingDetails(trainingPayload: TrainingResponse.TrainingPayload) {
        noTrainingDataContainer.setVisibility(false)
        trainingContainer.visibility = View.VISIBLE
        // The pattern gives the day of the month, the full month name and the short weekday name,
        // in the device locale.
        val date = trainingPayload.training?.date?.let { dateFormatter.dateFromTimestamp(it, "d MMMM, EEE") }
        val hours = trainingPayload.training?.hours?.getRange("-")

        // A null hours or date value is interpolated as the literal text "null".
        dateTextView.text = "$hours, $date"
        groupNameTextView.text = "${trainingPayload.training?.group?.fullName}, ${trainingPayload.training?.subject?.name}"
        placeTextView.text = trainingPayload.training?.place?.fullAddressName
        summaryTextView.text = trainingPayload.summary

        showCoach(trainingPayload)
        showSportsmen(trainingPayload)

    }

    override fun showAttachment(attachments: List<AttachmentModel>) {
        attachmentContainer.visibility = View.VISIBLE
        // The diff must be computed against the old items before they are replaced; otherwise it
        // would compare the new list with itself and dispatch no changes.
        val result = DiffUtil.calculateDiff(
            BaseItemDiffCallback(
                attachmentAdapter.items,
                attachments
            )
        )
        attachmentAdapter.items = attachments
        result.dispatchUpdatesTo(attachmentAdapter)
        // The View event is logged on each delivery until the user taps an attachment.
        if (isSendAttachmentEvent) {
            attachmentLogger.logViewBind(
                metricsScreenName,
                AttachmentLogger.Companion.Action.View,
                args.trainingId
            )
        }
    }

    private fun showCoach(trainingPayload: TrainingResponse.TrainingPayload) {
        // A missing coach gets the fallback string and the static placeholder image instead of a
        // Glide load.
        coachNameTextView.text = trainingPayload.coach?.name ?: getString(R.string.coach_not_assigned)
        if (trainingPayload.coach == null) {
            avatarCoachImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.profile_avatar_placeholder
                )
            )
        } else {
            setAvatar(avatarCoachImageView, trainingPayload.coach)
        }
    }

    private fun showSportsmen(trainingPayload: TrainingResponse.TrainingPayload) {
        dateAchieveTextView.text = trainingPayload.sportsman?.name

        setAvatar(avatarSportsmenImageView, trainingPayload.sportsman)
        showComment(trainingPayload.comment?.text)

        // A null marks list is shown as empty, and the no-data label is shown for both null and
        // empty lists.
        showMarks(trainingPayload.workMarks ?: emptyList())

        marksNoDataTextView.setVisibility(
            trainingPayload.workMarks.isNullOrEmpty()
        )
    }

    private fun showComment(comment: String?) = with(commentTextView) {
        // The selected state is true only when the placeholder text is shown, so the layout can
        // style the two cases apart.
        isSelected = comment.isNullOrEmpty()
        text = if (comment.isNullOrEmpty()) {
            context.getString(R.string.no_comment)
        } else {
            comment
        }
    }

    private fun setAvatar(imageView: ImageView, sportsman: Person?) {
        // The same circle crop is applied to the remote image and to the letter-avatar fallback.
        val requestOptions: RequestOptions = RequestOptions.circleCropTransform()
        // The placeholder shows while loading; if the URL is null or fails to load, the error
        // request draws a letter avatar from the person's initials, or from an empty string when
        // the person is null.
        Glide.with(imageView)
            .load(sportsman?.avatarUrl)
            .apply(requestOptions)
            .error(
                Glide.with(imageView)
                    .load(
                        letterAvatar.createAvatar(
                            sportsman?.getInitials() ?: "",
                            300,
                            40,
                            ContextCompat.getColor(imageView.context, R.color.dark_blue),
                            ContextCompat.getColor(imageView.context, R.color.white)
                        )
                    )
                    .apply(requestOptions)
            )
            .placeholder(R.drawable.profile_avatar_placeholder)
            .into(imageView)
    }

    private fun showMarks(workMarks: List<MarkWork>) {
        // The marks are copied into a new list, so the adapter never holds the payload's own list.
        val marks = ArrayList<MarkWork>()
        marks.addAll(workMarks)
        try {
            // If the diff or its dispatch throws, the catch below swaps in the list anyway and
            // redraws everything.
            val result = DiffUtil.calculateDiff(
                BaseItemDiffCallback(
                    marksAdapter.items,
                    marks
                )
            )
            marksAdapter.items = marks
            result.dispatchUpdatesTo(marksAdapter)
        } catch (e: Exception) {
            // Fall back to a full refresh when the diff cannot be applied
            marksRecycler.itemAnimator = null
            marksAdapter.items = marks
            marksAdapter.notifyDataSetChanged()
        }

    }

    override fun showNoData(text: String?) {
        // INVISIBLE keeps the details layout in place while the no-data container covers it.
        trainingContainer.visibility = View.INVISIBLE
        noTrainingDataContainer.setVisibility(true)
        noDataTextView.setVisibility(true)
        noDataTextView.text = text
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)

        // A throwable without a message still produces a snackbar, using a fixed English fallback
        // text.
        val message = throwable.message ?: "unknown error"
        // The root view may be null when no view exists; in that case only the base class handles
        // the error.
        trainingFragmentRoot?.run {
            Snackbar.make(this, message, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Only attachments react to clicks; marks share this listener but are ignored here.
     */
    override fun baseItemClick(item: BaseItem, view: View) {
        if (item is AttachmentModel) {
            attachmentLogger.logViewBind(
                metricsScreenName,
                AttachmentLogger.Companion.Action.Tap,
                args.trainingId
            )
            isSendAttachmentEvent = false
            // Videos go to an external player chosen by URL and MIME type; if no app can handle
            // them, the exception is shown as an error.
            if (item.isVideo) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(item.originalUrl), item.mimeType)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    showError(e)
                }
            } else {
                // Non-video attachments open in the in-app media screen, which is passed the
                // original URL.
                val action = TrainingFragmentDirections.actionTrainingFragmentToShowMediaFragment(
                    item.originalUrl
                )
                findNavController().navigate(action)
            }
        }
    }

}
