package com.sytavex.assistivetouch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The gesture action id last chosen, shared between the picker and the main screen.
 */
object DoubleTapActionListener {
    private val selectedId = MutableLiveData<Int?>()

    fun getSelectItem(): LiveData<Int?> = selectedId

    fun setSelectItem(menuItemId: Int) {
        selectedId.value = menuItemId
    }
}
