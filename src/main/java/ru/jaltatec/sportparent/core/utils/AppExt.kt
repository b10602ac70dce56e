/*
 * Provides general extensions for Android views, collections, calendars and dates, navigation and
 * hashing. Each helper stands alone, except that the calendar day helpers and isSameDayDates write
 * into the receiver Calendar, and hashString relies on toHex.
 */
package ru.jaltatec.sportparent.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import java.security.MessageDigest
import java.time.LocalDate
import java.util.Calendar
import kotlin.math.ceil

/**
 * Scales by the system display density and truncates toward zero, e.g. 10 at density 2.625 gives
 * 26.
 */
fun Int.toPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Integer division drops the remainder, e.g. 1999 gives 1; toMillis reverses it only for whole
 * seconds.
 */
fun Long.toSec() = this / 1000

/**
 * Adds this view to the container for a moment, measures every child unconstrained, sums the
 * widths plus left and right margins, then removes the view again. The receiver must have no
 * parent, because addView rejects a view that already has one.
 */
fun View.canFitIntoContainer(container: LinearLayout): Boolean {
    var containerWidth = 0
    var viewWidth = 0
    val display = context.resources.displayMetrics

    container.addView(this)
    measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
    with(container) {
        repeat(childCount) { i ->
            val view = getChildAt(i)
            view?.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            viewWidth = view.measuredWidth
            // Each child must carry LinearLayout.LayoutParams, or the cast throws.
            containerWidth += viewWidth +
                    (view.layoutParams as LinearLayout.LayoutParams).leftMargin +
                    (view.layoutParams as LinearLayout.LayoutParams).rightMargin
        }
    }
    container.removeView(this)
    // Compares against the view's current laid-out width, not its measured width. For example, a
    // 1080 px screen with a 600 px sum leaves 1080 - 786 = 294, so the view fits only if its width
    // is at most 294.
    val resultWidth =  (display.widthPixels - containerWidth * 1.31)
    return resultWidth >= width
}

fun View.waitForLayoutAndExecute(action: () -> Unit) {
    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (viewTreeObserver.isAlive) {
                action()
            }
            // Unregisters after the first callback, so the action runs at most once.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
}

inline val View.rect: Rect
    get() = Rect(left, top, right, bottom)

fun View.getName(): String =
    context.resources.getResourceEntryName(id)

fun View.setVisibility(visibility: Boolean, invisibleType: Int = View.GONE) {
    this.visibility = if (visibility) View.VISIBLE else invisibleType
}

/**
 * chunkCount is the number of chunks, not their size: 10 items into 3 give a size of ceil(3.33) =
 * 4, so chunks of 4, 4 and 2. Four items into 3 give only 2 chunks. The receiver must be
 * non-empty, since chunked needs a positive size.
 */
fun <T> Iterable<T>.divideOnChunks(chunkCount: Int): List<List<T>> {
    return chunked(ceil(count().toDouble() / chunkCount).toInt())
}

fun <T> Iterable<T>.middle(): T {
    // For an even count this picks the upper middle, e.g. index 2 of 4. Empty input throws.
    return elementAt(count() / 2)
}

inline fun <T> Iterable<T>.sumByFloat(selector: (T) -> Float): Float {
    var sum = 0.0f
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

fun Context.openUrl(url: String) {
    val uri: Uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Any failure to start the activity is logged with the URL and swallowed.
    try {
        ContextCompat.startActivity(this, intent, null)
    } catch (e: Exception) {
        Log.e("Context.openUrl error", url)
    }
}

fun Activity.hideKeyBoard(view: View) {
    val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
//hide keyboard
    mgr.hideSoftInputFromWindow(view.windowToken, 0)
}

fun TextView.setTextOrHide(text: String?) {
    if (text.isNullOrBlank())
        this.setVisibility(false)
    else {
        this.text = text
        this.setVisibility(true)
    }
}

fun Calendar.timeInSec(): Long {
    return timeInMillis / 1000
}

fun Calendar.setEndDayTime() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

fun Calendar.setBeginDayTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.isSameDayDates(
    date1: Long,
    date2: Long
): Boolean {
    // Overwrites the receiver's time, so the calendar is left at the start of date2's day. Days
    // are compared in the calendar's time zone.
    timeInMillis = date1
    setBeginDayTime()
    val timestamp1 = timeInMillis
    timeInMillis = date2
    setBeginDayTime()
    val timestamp2 = timeInMillis
    return timestamp1 == timestamp2
}

/**
 * type is a MessageDigest algorithm name; the string is encoded as UTF-8 before hashing.
 */
fun hashString(string: String, type: String): String =
    MessageDigest.getInstance(type)
        .digest(string.toByteArray())
        .toHex()

fun ByteArray.toHex(): String =
    joinToString("") { byte -> "%02x".format(byte) }

fun NavController.safeNavigate(destination: NavDirections) {
    // Navigates only when the current destination defines the action; otherwise the call does
    // nothing.
    if (currentDestination?.getAction(destination.actionId) != null) {
        navigate(destination)
    }
}

fun NavController.safeNavigate(id: Int) {
    if (currentDestination?.getAction(id) != null) {
        navigate(id)
    }
}

inline val LocalDate.isToday: Boolean
    get() {
        val now = LocalDate.now()
        // Uses the system default zone's current date.
        return dayOfYear == now.dayOfYear && year == now.year
    }

inline fun Calendar.toLocalDate(): LocalDate {
    // Calendar months are zero-based and LocalDate months one-based, hence the +1 here and the -1
    // in setDate.
    return LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
}

fun Calendar.setDate(localDate: LocalDate) {
    set(Calendar.YEAR, localDate.year)
    set(Calendar.MONTH, localDate.monthValue - 1)
    set(Calendar.DAY_OF_MONTH, localDate.dayOfMonth)
}

fun Long.toMillis() = this * 1000
