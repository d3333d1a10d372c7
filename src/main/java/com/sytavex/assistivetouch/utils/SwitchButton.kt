/*
 * A SwitchCompat with no added behaviour; @JvmOverloads supplies the two-argument constructor used
 * when it is inflated from XML.
 */
package com.sytavex.assistivetouch.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs)
