/*
 * Loads the important-events screen and turns the server response into one flat adapter list. On
 * start it fetches a token, requests data with it, retries through the retry manager and shows
 * progress while the request runs; when a view attaches, the repository's last response is shown
 * at once. The list is an upcoming-trainings block, a header, then feed events grouped under day
 * rows, newest first. Clicks on items are routed to training, schedule or competition navigation.
 */
package ru.jaltatec.sportparent.ui.important.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.data.ImportantRepository
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.objects.CoachCommentEvent
import ru.jaltatec.sportparent.core.network.objects.FeedElement
import ru.jaltatec.sportparent.core.network.objects.MarkEvent
import ru.jaltatec.sportparent.core.network.objects.SportsmanTraining
import ru.jaltatec.sportparent.core.network.objects.attachment.AttachmentEvent
import ru.jaltatec.sportparent.core.network.objects.competition.CompetitionAttachmentEvent
import ru.jaltatec.sportparent.core.network.objects.competition.CompetitionCommentEvent
import ru.jaltatec.sportparent.core.network.objects.competition.CompetitionId
import ru.jaltatec.sportparent.core.network.response.ImportantResponse
import ru.jaltatec.sportparent.core.network.wrappers.ComingSportsmanTrainingsWrapper
import ru.jaltatec.sportparent.core.utils.setBeginDayTime
import ru.jaltatec.sportparent.core.utils.timeInSec
import ru.jaltatec.sportparent.core.utils.toMillis
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter
import ru.jaltatec.sportparent.ui.important.data.ImportantDateItem
import ru.jaltatec.sportparent.ui.important.data.ImportantLastEventTitle
import ru.jaltatec.sportparent.ui.important.view.ImportantView

class ImportantPresenter(
  private val repository: ImportantRepository,
  val accountHelper: AccountHelper,
  private val retryManager: RetryManager,
) :
  BasePresenter<ImportantView>() {

  /**
   * Tracks whether a request is running, so a view attached mid-request can restore its progress
   * indicator.
   */
  var loadingInProgress : Boolean = false

  override fun attachView(view: ImportantView, viewLifecycle: Lifecycle) {
    super.attachView(view, viewLifecycle)
    view.displayProgress(loadingInProgress)
    // Shows the repository's last stored response at once instead of waiting for the next request.
    repository.lastImportantResponse?.let { handleImportantResponse(it) }
    this.view?.displayProgress(loadingInProgress)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  private fun getImportant() {
    // Keeps the token from the first step so the retry handler can pass it to the retry manager;
    // it stays empty if fetching the token itself fails.
    var tmpToken: String = ""
    compositeDisposable.add(
      accountHelper.getTokenAsync()
        .flatMap { token ->
          tmpToken = token
          repository.getImportant(token)
        }
        .retryWhen { errors ->
          errors.flatMap { throwable ->
            retryManager.observeRetry(
              throwable,
              tmpToken)
          }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.displayProgress(true); loadingInProgress = true }
        .doFinally { view?.displayProgress(false); loadingInProgress = false }
        .subscribe({
          handleImportantResponse(it)
        }, {
          handleImportantError(it)
        })
    )
  }

  private fun handleImportantResponse(response: ImportantResponse) {
    if (response.isSuccess) {
      val flatList = flattenResponse(response)
      // The list always starts with the trainings block and the header, so a size of two means the
      // feed produced no day rows or events.
      view?.displayEmptyData(flatList.size <= 2)
      view?.showImportant(flatList)
    } else {
      // A failed response becomes a Throwable carrying the server's error description, which may
      // be null.
      view?.showError(Throwable(response.error?.description))
    }
  }

  private fun handleImportantError(throwable: Throwable) {
    view?.showError(throwable)
  }

  private fun flattenResponse(response: ImportantResponse): List<BaseItem> {
    return mutableListOf<BaseItem>().apply {
      // Passes at most 16 upcoming trainings; a missing payload gives a wrapper around null.
      add(ComingSportsmanTrainingsWrapper(response.payload?.comingSportsmanTrainings?.take(16)))
      addAll(flattenFeed(response.payload?.feed))
    }
  }

  private fun flattenFeed(feed: List<FeedElement>?): List<BaseItem> {
    // Nulls are allowed here so feed elements without a usable event can be added and then dropped
    // by one filter at the end.
    val mutableList = mutableListOf<BaseItem?>(ImportantLastEventTitle())

    if (feed.isNullOrEmpty()) {
      return mutableList.filterNotNull()
    }

    val feedItems = groupFeedItems(feed)

    // The map keeps newest-day-first order from groupFeedItems, so each day row is followed by
    // that day's events.
    feedItems.forEach {
      mutableList.add(ImportantDateItem(it.key))
      // Unknown types or missing content map to null and are filtered out; a day whose elements
      // all map to null still keeps its date row.
      val list = it.value.map { feedItem ->
        when (feedItem.type) {
          FeedElement.Type.Attachment -> feedItem.content?.attachmentEvent
          FeedElement.Type.CoachTrainingComment -> feedItem.content?.coachCommentEvent
          FeedElement.Type.Mark -> feedItem.content?.markEvent
          FeedElement.Type.CompetitionAttachment -> feedItem.content?.competitionAttachmentEvent
          FeedElement.Type.CompetitionComment -> feedItem.content?.competitionCommentEvent
          else -> null
        }
      }
      mutableList.addAll(list)
    }

    return mutableList.filterNotNull()
  }

  private fun groupFeedItems(feed: List<FeedElement>): Map<Long, List<FeedElement>> {
    val cal = Calendar.getInstance()
    // Sorting before filling a LinkedHashMap keeps days newest first and elements within a day in
    // descending time order.
    val sortedFeed = feed.sortedByDescending { it.timeStamp }
    val result: MutableMap<Long, MutableList<FeedElement>> = LinkedHashMap()

    for (element in sortedFeed) {
      // A missing timestamp counts as 0 and is grouped under the day of that instant.
      val timestamp = element.timeStamp ?: 0L

      // The shared calendar is overwritten each pass: the timestamp goes through toMillis, is
      // moved to its day start by setBeginDayTime, and timeInSec gives the key, so two events on
      // the same calendar day share one key.
      cal.timeInMillis = timestamp.toMillis()
      cal.setBeginDayTime()

      val timeInSec = cal.timeInSec()

      result.getOrPut(timeInSec) { mutableListOf() }.add(element)
    }

    return result
  }

  /**
   * Starts a new request without cancelling one already running.
   */
  fun reloadImportant() {
    getImportant()
  }

  /**
   * Items of any other type are ignored.
   */
  fun onBaseItemClick(item: BaseItem) {
    when (item) {
      is MarkEvent -> showTrainingDetails(item)
      is CoachCommentEvent -> showTrainingDetails(item)
      is ComingSportsmanTrainingsWrapper -> view?.openScheduleScreen()
      is SportsmanTraining -> showTrainingDetails(item)
      is AttachmentEvent -> showTrainingDetails(item)
      is CompetitionCommentEvent -> showCompetitionScreen(item)
      is CompetitionAttachmentEvent -> showCompetitionScreen(item)
    }
  }

  private fun showTrainingDetails(coachCommentEvent: CoachCommentEvent) {
    showTrainingDetails(coachCommentEvent.training?.id, coachCommentEvent.sportsman?.personId)
  }

  private fun showTrainingDetails(markEvent: MarkEvent) {
    showTrainingDetails(markEvent.training?.id, markEvent.sportsman?.personId)
  }

  private fun showTrainingDetails(sportsmenTraining: SportsmanTraining) {
    showTrainingDetails(sportsmenTraining.training?.id, sportsmenTraining.sportsman?.personId)
  }

  private fun showTrainingDetails(attachmentEvent: AttachmentEvent) {
    showTrainingDetails(attachmentEvent.training?.id, attachmentEvent.sportsman?.personId)
  }

  /**
   * If the event lacks a training or sportsman id, an error is shown instead of navigating.
   */
  private fun showTrainingDetails(trainingId: Long?, personId: Long?) {
    if (trainingId == null || personId == null) {
      view?.showError(Throwable("no actual parameters"))
      return
    }

    view?.openTrainingScreen(trainingId, personId)
  }

  private fun showCompetitionScreen(item: CompetitionId) {
    // A null id means no navigation and no error, unlike the training path.
    item.getId()?.let { view?.openCompetitionScreen(it) }
  }
}
