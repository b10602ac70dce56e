/*
 * A ConstraintLayout that reads an optional title from XML attributes while it is constructed.
 * Once inflation finishes, it inflates item_text_field into itself and writes the title into that
 * layout's titleTextView. setText and disablePlaceIcon work on views inside that inflated child
 * layout.
 */
package ru.jaltatec.sportparent.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.jaltatec.sportparent.R

class TextFieldView : ConstraintLayout {

    var titleText: String? = null
        private set

    /**
     * Only the titleText attribute is read; the TypedArray is recycled right after reading.
     */
    private fun handleAttributes(attributes: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.TextFieldView)
        titleText = typedArray.getString(R.styleable.TextFieldView_titleText)
        typedArray.recycle()
    }

    /**
     * setText and disablePlaceIcon depend on the views added here, so they are meant to be called
     * only after this method has run.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Passing false as attachToRoot and then calling addView adds the inflated row once, with
        // layout params taken from this view.
        addView(
            LayoutInflater.from(context).inflate(
                R.layout.item_text_field,
                this, false
            )
        )
        // A null title, for example when the attribute is absent, leaves the layout's own title
        // text in place.
        titleText?.let {
            findViewById<TextView>(R.id.titleTextView).text = it
        }
    }

    /**
     * Built from code without attributes, titleText stays null, so no title is written.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        handleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        handleAttributes(attrs)
    }

    fun setText(value: String) {
        findViewById<TextView>(R.id.textView).text = value
    }

    fun disablePlaceIcon() {
        // Null for all four sides removes every compound drawable, not only the place icon.
        findViewById<TextView>(R.id.textView).setCompoundDrawables(
            null,
            null,
            null,
            null
        )
    }

}
