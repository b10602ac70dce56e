/*
 * Shows one week as "start - end" text between previous and next buttons. A shared Calendar acts
 * as the cursor. A button click shifts it by seven days and slides the text out. When that
 * animation ends, setupWeek snaps the cursor to Monday, recomputes weekStart and weekEnd, toggles
 * button visibility, redraws the text and notifies the week listener.
 */
package ru.jaltatec.sportparent.ui.custom

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import kotlinx.android.synthetic.main.view_week_range.view.*
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.utils.setBeginDayTime
import ru.jaltatec.sportparent.core.utils.setEndDayTime
import ru.jaltatec.sportparent.core.utils.setDate
import ru.jaltatec.sportparent.core.utils.setVisibility
import ru.jaltatec.sportparent.core.utils.toLocalDate
import ru.jaltatec.sportparent.core.utils.toPx

class WeekRangeView : FrameLayout, View.OnClickListener {
    /**
     * Cursor for the shown week; setupWeek leaves it on the week's last day at end-of-day time,
     * which onClick then shifts.
     */
    private var calendar: Calendar = Calendar.getInstance()

    private var weekStart: LocalDate = LocalDate.now()
    private var weekEnd: LocalDate = LocalDate.now()

    /**
     * Set in every constructor to a no-op listener, so setupWeek can call it before a real
     * listener arrives.
     */
    private lateinit var weekChangeListener: OnWeekChangeListener

    private var previousImage: Drawable? = null
    private var nextImage: Drawable? = null
    private var backgroundColor: Int? = null

    private var dateFormatter: WeekRangeDateFormatter? = null
    /**
     * Receives clicks on the two buttons, forwarded from onClick.
     */
    private var listener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        weekChangeListener = EmptyWeekChangedListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        weekChangeListener = EmptyWeekChangedListener()
        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        weekChangeListener = EmptyWeekChangedListener()
        handleAttributes(attrs)
    }

    private fun handleAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WeekRangeView)
        previousImage = array.getDrawable(R.styleable.WeekRangeView_previousImage)
        nextImage = array.getDrawable(R.styleable.WeekRangeView_nextImage)
        // With a default of 0, this is never null after attributes are read, so onFinishInflate
        // always applies a background and elevation for XML-created views.
        backgroundColor = array.getColor(R.styleable.WeekRangeView_weekBackground, 0)
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Inflated without attaching and then added, so the synthetic nextWeek, previousWeek and
        // weekText refer to children of this view.
        addView(LayoutInflater.from(context).inflate(R.layout.view_week_range, this, false))
        nextWeek.setOnClickListener(this)
        previousWeek.setOnClickListener(this)

        previousImage?.let {
            previousWeek.setImageDrawable(it)
        }
        nextImage?.let {
            nextWeek.setImageDrawable(it)
        }

        backgroundColor?.let {
            setBackgroundColor(it)
            elevation = 4.toPx().toFloat()
        }
    }

    /**
     * With either date given, the fields are set but the text is not redrawn and the listener is
     * not notified; only when both are null is the week recomputed from the reset calendar.
     */
    fun setCurrentWeek(start: LocalDate?, end: LocalDate?) {
        resetCalendar()
        start?.let {
            weekStart = it
        }
        end?.let {
            calendar.setDate(it)
            weekEnd = it
        }
        if (start == null && end == null) {
            setupWeek()
        }
    }

    private fun resetCalendar() {
        calendar.apply {
            setBeginDayTime()
            firstDayOfWeek = Calendar.MONDAY
        }
    }

    /**
     * Called again after each button animation, so the range is always derived from wherever
     * onClick moved the cursor.
     */
    private fun setupWeek() {
        calendar.apply {
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            setBeginDayTime()
            weekStart = calendar.toLocalDate()
        }
        // Checked while the cursor is on Monday; canOpenNext below is checked after it moves to
        // the last day.
        previousWeek?.setVisibility(canOpenPrevious())
        calendar.apply {
            add(Calendar.DATE, 6)
            setEndDayTime()
            weekEnd = calendar.toLocalDate()
        }
        nextWeek?.setVisibility(canOpenNext())
        showWeekPeriod()
        weekChangeListener.onWeekChanged(weekStart, weekEnd)
    }

    private fun showWeekPeriod() {
        dateFormatter?.let {
            // The formatter gets epoch seconds for each date's start of day in the system zone,
            // including weekEnd, whose time of day is dropped by toLocalDate.
            val startText = it.getFormattedDate(weekStart.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), WeekRangeDateFormatter.DATE_FORMAT)
            val endText = it.getFormattedDate(weekEnd.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), WeekRangeDateFormatter.DATE_FORMAT)
            weekText?.text = "$startText - $endText"
        }
    }

    override fun onClick(v: View?) {
        // The external listener runs before the calendar moves, so it sees the old week.
        listener?.onClick(v)
        var toX = 0
        val widthOffset = width

        when (v?.id) {
            R.id.previousWeek -> {
                // Moving back slides the text right by the full width, so it reenters from the
                // left; next does the opposite.
                calendar.add(Calendar.DAY_OF_WEEK, -7)
                toX = widthOffset
            }

            R.id.nextWeek -> {
                calendar.add(Calendar.DAY_OF_WEEK, 7)
                toX = -widthOffset
            }

            else -> {}
        }

        // For any other id toX stays 0, yet the animation still ends and setupWeek still runs.
        weekText.animate().translationX(toX.toFloat()).setDuration(200).setListener(
            WeeklyViewReadyToUpdateListener(
                -toX
            )
        )
    }

    // The study year runs from August 1 to July 31 of the following year
    private fun canOpenPrevious(): Boolean {
        // Kotlin's && binds tighter than ||, so a Monday whose year differs from getStudyYear()
        // always returns true, showing the button.
        return calendar.get(Calendar.YEAR) != getStudyYear() || calendar.get(Calendar.MONTH) != Calendar.JULY
                &&
                (calendar.get(Calendar.YEAR) != getStudyYear() || calendar.get(Calendar.MONTH) != Calendar.AUGUST || calendar.get(
                    Calendar.DAY_OF_MONTH
                ) != 1)
    }

    private fun canOpenNext(): Boolean {
        return calendar.get(Calendar.YEAR) != getStudyYear() + 1 || calendar.get(Calendar.MONTH) != Calendar.AUGUST
                && (calendar.get(Calendar.YEAR) != getStudyYear() + 1 || calendar.get(
            Calendar.MONTH
        ) != Calendar.JULY || calendar.get(
            Calendar.DAY_OF_MONTH
        ) != 31)
    }

    /**
     * On March 10 of year Y the result is Y - 1; on September 1 it is Y.
     */
    private fun getStudyYear(): Int {
        val newYear = Calendar.getInstance()
        newYear.set(Calendar.DAY_OF_MONTH, 1)
        newYear.set(Calendar.MONTH, Calendar.AUGUST)

        return if (Calendar.getInstance().after(newYear)) {
            Calendar.getInstance().get(Calendar.YEAR)
        } else {
            Calendar.getInstance().get(Calendar.YEAR) - 1
        }
    }

    fun setWeekChangeListener(listener: OnWeekChangeListener) {
        weekChangeListener = listener
        // Delivers the current range at once, so a listener set late still receives the shown
        // week.
        listener.onWeekChanged(weekStart, weekEnd)
    }

    fun setDateFormatter(formatter: WeekRangeDateFormatter) {
        dateFormatter = formatter
        // Redraws at once, since text shown before a formatter existed was never set.
        showWeekPeriod()
    }

    /**
     * Stored rather than passed to super, so clicks reach it only through the two buttons.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        this.listener = listener
    }

    private inner class WeeklyViewReadyToUpdateListener(
        private val fromX: Int
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit

        /**
         * Jumps the text to the opposite edge, recomputes the week, then slides back; clearing the
         * listener stops the return animation from triggering another update.
         */
        override fun onAnimationEnd(animation: Animator) {
            weekText.translationX = fromX.toFloat()
            setupWeek()
            weekText.animate().setDuration(200).translationX(0f).setListener(null)
        }
    }

    /**
     * Keeps callbacks harmless until setWeekChangeListener replaces it.
     */
    private class EmptyWeekChangedListener : OnWeekChangeListener {
        override fun onWeekChanged(start: LocalDate, end: LocalDate) {

        }
    }

    interface OnWeekChangeListener {
        fun onWeekChanged(start: LocalDate, end: LocalDate)
    }
}
