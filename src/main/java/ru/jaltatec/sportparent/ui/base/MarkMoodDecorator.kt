package ru.jaltatec.sportparent.ui.base

import android.content.Context
import androidx.core.content.ContextCompat
import ru.jaltatec.sportparent.R
import ru.jaltatec.sportparent.core.network.objects.Mark

class MarkMoodDecorator(val applicationContext: Context) :
    ItemDecorator {

    override fun getColor(mood: String?): Int {
        val colorRes = getColorRes(mood)
        // Converts the resource id from getColorRes into a color int using the application
        // context.
        return ContextCompat.getColor(applicationContext, colorRes)
    }

    /**
     * Compares against Mood constant names, so the match is exact and case-sensitive; any other
     * string, including an empty one or null, falls back to dark_blue.
     */
    private fun getColorRes(mood: String?): Int =
        when (mood) {
            Mark.Value.Mood.Good.name -> R.color.green
            Mark.Value.Mood.Bad.name -> R.color.red2
            Mark.Value.Mood.Average.name -> R.color.orange
            Mark.Value.Mood.NotSet.name -> R.color.light
            else -> R.color.dark_blue
        }
}
