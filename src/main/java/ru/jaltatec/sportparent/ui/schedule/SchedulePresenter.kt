package ru.jaltatec.sportparent.ui.schedule

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import kotlin.Pair
import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.objects.schedule.ScheduleEvent
import ru.jaltatec.sportparent.core.network.response.ScheduleResponse
import ru.jaltatec.sportparent.core.utils.isToday
import ru.jaltatec.sportparent.core.utils.setBeginDayTime
import ru.jaltatec.sportparent.core.utils.setDate
import ru.jaltatec.sportparent.core.utils.toLocalDate
import ru.jaltatec.sportparent.domain.repository.schedule.ScheduleRepository
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem
import ru.jaltatec.sportparent.ui.base.presenter.BasePresenter
import ru.jaltatec.sportparent.ui.schedule.data.ScheduleDateItem
import ru.jaltatec.sportparent.ui.schedule.data.ScheduleEmptyItem
import ru.jaltatec.sportparent.ui.schedule.data.ScheduleRequestData

class SchedulePresenter(private val repository: ScheduleRepository,
                        val accountHelper: AccountHelper,
                        private val retryManager: RetryManager) : BasePresenter<ScheduleView>() {

    private val timeRangeSubject: BehaviorSubject<Pair<LocalDate, LocalDate>> =
            BehaviorSubject.create()

    private val reloadScheduleSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * The load in flight; a newer load cancels it, so a stale week never shows.
     */
    private var scheduleLoad: Disposable? = null

    init {
        compositeDisposable.add(Observable.combineLatest(listOf(timeRangeSubject, reloadScheduleSubject),
                { combinedList ->

                    val dates = combinedList[0] as Pair<LocalDate, LocalDate>

                    return@combineLatest ScheduleRequestData(dates.first, dates.second)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadSchedule(it) }, { it.printStackTrace() }))

        reloadScheduleSubject.onNext(true)
    }

    override fun attachView(view: ScheduleView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)

        view.initWeekRange(timeRangeSubject.value?.first, timeRangeSubject.value?.second)

        repository.lastLoadSchedule?.let {
            showContent(it)
        }
    }

    fun reloadSchedule() {
        reloadScheduleSubject.onNext(true)
    }

    private fun loadSchedule(requestData: ScheduleRequestData) {

        var accountToken = ""

        scheduleLoad?.dispose()
        compositeDisposable.add(accountHelper.getTokenAsync()
                .flatMap { token ->
                    accountToken = token

                    return@flatMap repository.getSchedule(token,
                            requestData.startTime,
                            requestData.endTime)
                }
                .retryWhen { errors ->
                    errors.flatMap { error ->
                        retryManager.observeRetry(error, accountToken)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                }.subscribe(
                        { response -> handleScheduleResponse(response, requestData) },
                        { handleScheduleError(it) }).also { scheduleLoad = it })
    }

    private fun handleScheduleResponse(response: ScheduleResponse,
                                       requestData: ScheduleRequestData) {
        if (response.isSuccess) {
            showContent(ScheduleRepository.ScheduleLoadingResult(
                    response.payload?.events, requestData))
        } else {
            view?.showError(Throwable(response.error?.description))
        }
    }

    private fun handleScheduleError(throwable: Throwable) {
        view?.showError(throwable)

        showContent(repository.lastLoadSchedule)
    }

    private fun showContent(loadResult: ScheduleRepository.ScheduleLoadingResult?) {
        val result = ArrayList<BaseItem>()

        if (loadResult != null) {
            loadResult.scheduleEvents?.let { events ->
                val startTime = loadResult.requestData?.startTime ?: LocalDate.now()
                val endTime = loadResult.requestData?.endTime ?: LocalDate.now()

                splitLessonsByDay(events, startTime, endTime)
                        .forEach { entry ->
                            result.add(ScheduleDateItem(entry.key))
                            if (entry.value.isNullOrEmpty()) {
                                result.addAll(listOf<BaseItem>(ScheduleEmptyItem()))
                            } else {
                                result.addAll(entry.value!!)
                            }
                        }

                val todayPosition = findTodayItemIndex(result)

                if (result.isEmpty()) {
                    view?.displayEmptyData(true)
                } else {
                    view?.displayEmptyData(false)
                }
                view?.showLessons(result, todayPosition)
            }
        }
    }

    // Groups events by day for every date from startDate to endDate inclusive
    private fun splitLessonsByDay(scheduleEvent: List<ScheduleEvent>?,
                                  startDate: LocalDate, endDate: LocalDate)
            : Map<LocalDate, List<ScheduleEvent>?> {
        val calendar = Calendar.getInstance()
        calendar.setDate(startDate)

        val result = LinkedHashMap<LocalDate, List<ScheduleEvent>?>()

        do {
            calendar.setBeginDayTime()
            val date = calendar.toLocalDate()

            val dateLessons = scheduleEvent?.filter {
                it.date != null && it.date == date
            }

            result[date] = dateLessons

            calendar.add(Calendar.DAY_OF_YEAR, 1)
        } while (calendar.toLocalDate().isBefore(endDate) || calendar.toLocalDate() == endDate)

        return result
    }

    private fun findTodayItemIndex(items: List<BaseItem>): Int {
        return items
                .asSequence()
                .filter { it is ScheduleDateItem && it.date != null && it.date.isToday }
                .firstOrNull()?.let { items.indexOf(it) } ?: -1
    }

    private fun onTimeRangeChanged(startTime: LocalDate, endTime: LocalDate) {
        if (timeRangeSubject.value?.first == startTime
                && timeRangeSubject.value?.second == endTime) {
            return
        }

        timeRangeSubject.onNext(Pair(startTime, endTime))
    }

    fun onWeekChanged(start: LocalDate, end: LocalDate) {
        onTimeRangeChanged(start, end)
    }

    fun onTrainingClick(scheduleEvent: ScheduleEvent) {
        view?.openTraining(scheduleEvent.id ?: 0, scheduleEvent.sportsman?.id ?: 0)
    }
}
