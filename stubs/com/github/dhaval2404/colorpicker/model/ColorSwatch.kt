package com.github.dhaval2404.colorpicker.model

/**
 * Stand-in for the colour-picker library's Material shade choice.
 */
enum class ColorSwatch {
    _300
}
