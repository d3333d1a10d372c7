package com.github.dhaval2404.colorpicker.model

/**
 * Stand-in for the colour-picker library's swatch shape (spelled as the callers spell it).
 */
enum class ColorShape {
    SQAURE
}
