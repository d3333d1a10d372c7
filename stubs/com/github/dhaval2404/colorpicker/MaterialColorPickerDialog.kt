package com.github.dhaval2404.colorpicker

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.GridLayout
import androidx.appcompat.app.AlertDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.github.dhaval2404.colorpicker.model.ColorSwatch

/**
 * Stand-in for the colour-picker library's dialog: a grid of colour swatches (each view's content
 * description is its hex string); tapping one selects it and the positive button hands the
 * selected colour and its hex to the listener.
 */
class MaterialColorPickerDialog {

    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var colorShape = ColorShape.SQAURE
        private var colorSwatch = ColorSwatch._300
        private var colors = listOf<String>()
        private var defaultColor: String? = null
        private var positiveButton: String? = null
        private var negativeButton: String? = null
        private var listener: ((color: Int, colorHex: String) -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setColorShape(colorShape: ColorShape) = apply { this.colorShape = colorShape }

        /**
         * The swatch is stored but never read, so it never picks a palette. The library fills the
         * palette from the swatch when no colours are given. Here an empty colour list gives an
         * empty grid.
         */
        fun setColorSwatch(colorSwatch: ColorSwatch) = apply { this.colorSwatch = colorSwatch }

        fun setColors(colors: List<String>) = apply { this.colors = colors }

        fun setDefaultColor(color: String) = apply { defaultColor = color }

        fun setColorListener(listener: (color: Int, colorHex: String) -> Unit) =
            apply { this.listener = listener }

        fun setPositiveButton(text: String) = apply { positiveButton = text }

        fun setNegativeButton(text: String) = apply { negativeButton = text }

        fun show(): AlertDialog {
            val density = activity.resources.displayMetrics.density
            val grid = GridLayout(activity)
            grid.columnCount = 5
            val swatches = colors.map { hex ->
                View(activity).apply {
                    contentDescription = hex
                    layoutParams = GridLayout.LayoutParams().apply {
                        width = (48 * density).toInt()
                        height = (48 * density).toInt()
                        setMargins((6 * density).toInt(), (6 * density).toInt(), (6 * density).toInt(), (6 * density).toInt())
                    }
                    grid.addView(this)
                }
            }
            var selected = colors.firstOrNull { it.equals(defaultColor, ignoreCase = true) }
            // The selected swatch is drawn with a dark border.
            fun paint() = swatches.forEach { swatch ->
                val hex = swatch.contentDescription.toString()
                swatch.isSelected = hex == selected
                swatch.background = GradientDrawable().apply {
                    shape = when (colorShape) { ColorShape.SQAURE -> GradientDrawable.RECTANGLE }
                    setColor(Color.parseColor(hex))
                    if (swatch.isSelected) setStroke((3 * density).toInt(), Color.DKGRAY)
                }
            }
            swatches.forEach { swatch ->
                swatch.setOnClickListener {
                    selected = swatch.contentDescription.toString()
                    paint()
                }
            }
            paint()
            return AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(grid)
                .setPositiveButton(positiveButton) { _, _ ->
                    selected?.let { listener?.invoke(Color.parseColor(it), it) }
                }
                .setNegativeButton(negativeButton) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
