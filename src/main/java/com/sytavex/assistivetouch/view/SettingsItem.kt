/*
 * A FrameLayout that inflates the screen-record settings row into itself and, while it is
 * constructed, sets the row's title from the settingsTitle styleable attribute.
 */
package com.sytavex.assistivetouch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.databinding.LayoutItemScreenRecordSettingsBinding

/**
 * A screen-record settings row: title from app:settingsTitle, the current value in txtSettingsDes.
 */
class SettingsItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * attachToRoot is true, so the row's views become children of this FrameLayout. The binding is
     * declared above init, so it already exists when init reads it.
     */
    private val itemScreenRecordSettingsBinding = LayoutItemScreenRecordSettingsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsItem)
        itemScreenRecordSettingsBinding.txtSettingsNameRecord.text = typedArray.getString(R.styleable.SettingsItem_settingsTitle)
        // Recycled after its single read. With no settingsTitle attribute, getString returns null
        // and the title shows empty.
        typedArray.recycle()
    }
}
