/*
 * Builds the option list for one RecordEnum setting from a fixed set of names and marks as checked
 * the entry equal to the value stored in SharedPreferenceController. When an option is picked, the
 * list is rebuilt with that position checked, the picked name is stored, and the item is published
 * on ScreenRecordItemListener for the settings screen.
 */
package com.sytavex.assistivetouch.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sytavex.assistivetouch.model.RecordEnum
import com.sytavex.assistivetouch.model.RecordSettingsItem
import com.sytavex.assistivetouch.utils.SharedPreferenceController

/**
 * Options of one screen-record setting, the stored one checked. Picking one stores it and tells
 * the settings screen.
 */
class ScreenRecordSettingsViewModel(application: Application) : AndroidViewModel(application) {

    private val sharedPreferenceController = SharedPreferenceController(application)
    private val list = MutableLiveData<List<RecordSettingsItem>>()
    val state: LiveData<List<RecordSettingsItem>> = list

    // The values ScreenRecordSettingsDialogFragment lists; ids are positions
    private fun options(recordEnum: RecordEnum) = when (recordEnum) {
        RecordEnum.RESOLUTION -> listOf("480p", "720p", "1080p", "1440p")
        RecordEnum.FPS -> listOf("20", "25", "30", "60")
        RecordEnum.BITS -> listOf("2", "4", "8", "16")
    }

    /**
     * Compared by name with options, so a stored value that is not in the list leaves no row
     * checked.
     */
    private fun stored(recordEnum: RecordEnum): String = when (recordEnum) {
        RecordEnum.RESOLUTION -> sharedPreferenceController.resolution
        RecordEnum.FPS -> sharedPreferenceController.fps
        RecordEnum.BITS -> sharedPreferenceController.bitrate
    }

    fun initList(recordEnum: RecordEnum) {
        val checked = stored(recordEnum)
        // For a stored FPS of "30", the rows get ids 0 to 3 and only id 2, "30", is checked.
        list.value = options(recordEnum).mapIndexed { id, name -> RecordSettingsItem(id, name, name == checked) }
    }

    fun setItem(position: Int, recordEnum: RecordEnum) {
        // Here the check follows the tapped position rather than the stored value, so the list and
        // the preference agree once this method returns.
        val items = options(recordEnum).mapIndexed { id, name -> RecordSettingsItem(id, name, id == position) }
        list.value = items
        // position must lie within 0..3; any other value makes items[position] throw.
        val item = items[position]
        when (recordEnum) {
            RecordEnum.RESOLUTION -> {
                // The option's name is what gets stored; for example, position 1 of RESOLUTION
                // stores "720p".
                sharedPreferenceController.resolution = item.name
                ScreenRecordItemListener.resolution.value = item
            }
            RecordEnum.FPS -> {
                sharedPreferenceController.fps = item.name
                ScreenRecordItemListener.FPS.value = item
            }
            RecordEnum.BITS -> {
                sharedPreferenceController.bitrate = item.name
                ScreenRecordItemListener.bitRate.value = item
            }
        }
    }
}
