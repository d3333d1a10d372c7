/*
 * Makes a ConstraintLayout measure square by passing its width spec as the height spec as well.
 */
package com.sytavex.assistivetouch.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Grid item root whose height follows its width.
 */
class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The real heightMeasureSpec is ignored. For example, an exact width of 120 px also yields
        // an exact height of 120 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
