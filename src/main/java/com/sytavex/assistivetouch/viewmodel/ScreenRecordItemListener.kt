package com.sytavex.assistivetouch.viewmodel

import androidx.lifecycle.MutableLiveData

import com.sytavex.assistivetouch.model.RecordSettingsItem

/**
 * The screen-record option last picked for each setting, for the settings screen.
 */
object ScreenRecordItemListener {
    val resolution = MutableLiveData<RecordSettingsItem>()
    val FPS = MutableLiveData<RecordSettingsItem>()
    val bitRate = MutableLiveData<RecordSettingsItem>()
}
