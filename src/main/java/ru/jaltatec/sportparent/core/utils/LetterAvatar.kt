/*
 * Draws text centred on a square of solid colour and returns it as a bitmap sized in
 * density-independent units. Each call allocates a new bitmap and records it in a pool. Once the
 * pool reaches its limit, the oldest half is recycled, so callers must stop using old avatars
 * after enough later calls. Calls are synchronized because they share the pool and the mutable
 * default colours.
 */
package ru.jaltatec.sportparent.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.Log
import kotlin.collections.take
import kotlin.math.roundToInt

/**
 * Generates square avatar bitmaps with the given text drawn centered on a solid background.
 */
class LetterAvatar constructor(
    applicationContext: Context,
    private var defaultTextColor: Int = Color.WHITE,
    private var defaultBackgroundColor: Int = -0x725A4F,
    private var bitmapPoolMaxSize: Int = 20
) {
    private val density: Float = applicationContext.resources.displayMetrics.density
    /**
     * Holds bitmaps in creation order; the front holds the oldest.
     */
    private val bitmapPool: MutableList<Bitmap> = java.util.ArrayList()

    /**
     * Creates a Bitmap for a given String.
     *
     * @return Bitmap in square dimension
     */
    @Synchronized
    fun createAvatar(
        name: String,
        size: Int = 300,
        padding: Int = 60,
        bgColor: Int = defaultBackgroundColor,
        textColor: Int = defaultTextColor
    ): Bitmap {
        // Passed colours replace the defaults, so a later call without colours reuses the last
        // ones given.
        defaultBackgroundColor = bgColor
        defaultTextColor = textColor
        // Size and padding are in dp; for example, 300 and 60 at density 2 give a 600 px bitmap
        // with 120 px padding.
        val bitmapDimens = (size * density).roundToInt()
        val bitmapPadding = (padding * density).roundToInt()
        val bitmap = getBitmap(bitmapDimens)
        val canvas = Canvas(bitmap)
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.color = defaultTextColor
        textPaint.textAlign = Paint.Align.CENTER
        val shapePaint = Paint()
        shapePaint.isAntiAlias = true
        shapePaint.color = defaultBackgroundColor
        shapePaint.style = Paint.Style.FILL
        shapePaint.textAlign = Paint.Align.CENTER
        // An empty name is measured as a single space, but the original name is still drawn.
        val n = if (name.isNotEmpty()) name else " "

        // text size
        val targetHeightWithPadding = bitmapDimens - bitmapPadding * 2
        val textRect = Rect()
        // Grows the text size by 1 px until the glyph height or the text width reaches the padded
        // target, e.g. 600 - 2 * 120 = 360 px.
        do {
            textPaint.textSize = textPaint.textSize + 1f
            textPaint.getTextBounds(n, 0, n.length, textRect)
        } while (textRect.height() < targetHeightWithPadding && textPaint.measureText(n) <
            targetHeightWithPadding
        )

        // draw the shape
        canvas.drawRect(0f, 0f, bitmapDimens.toFloat(), bitmapDimens.toFloat(), shapePaint)

        // The baseline is shifted by half of ascent plus descent, which centres the glyphs
        // vertically.
        canvas.drawText(
            name,
            canvas.width * 0.5f,
            canvas.height * 0.5f - ((textPaint.descent() + textPaint.ascent()) / 2),
            textPaint
        )
        return bitmap
    }

    /**
     * Creates a new bitmap; once the pool is full, the oldest half
     * of the pooled bitmaps is recycled first
     */
    private fun getBitmap(size: Int): Bitmap {
        // With the default limit of 20, the 21st call recycles the 10 oldest bitmaps before it
        // allocates.
        val purgeCount = bitmapPoolMaxSize / 2
        if (bitmapPool.size >= bitmapPoolMaxSize) {
            Log.i(TAG, "pool size before cleanup = " + bitmapPool.size)
            bitmapPool.take(purgeCount).forEach {
                it.recycle()
                bitmapPool.remove(it)
            }
            Log.i(TAG, "pool size after cleanup = " + bitmapPool.size)
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmapPool.add(bitmap)
        return bitmap
    }

    companion object {
        const val TAG = "LetterAvatar"
    }
}
