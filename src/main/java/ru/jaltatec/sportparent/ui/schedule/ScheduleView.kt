package ru.jaltatec.sportparent.ui.schedule

import java.time.LocalDate
import ru.jaltatec.sportparent.ui.base.BaseView
import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

interface ScheduleView : BaseView {

    fun openTraining(trainingId: Long, personId: Long)

    fun showLessons(items: List<BaseItem>?, swipeToPosition: Int? = null)

    fun displayEmptyData(visibility: Boolean)

    fun initWeekRange(start: LocalDate?, end: LocalDate?)

}
