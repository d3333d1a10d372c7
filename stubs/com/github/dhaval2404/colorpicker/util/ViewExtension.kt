package com.github.dhaval2404.colorpicker.util

import android.view.View

/**
 * Stand-in for the colour-picker library's view helper: shows the view, or removes it from the
 * layout.
 */
fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
