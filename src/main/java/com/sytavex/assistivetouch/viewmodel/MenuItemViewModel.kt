package com.sytavex.assistivetouch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sytavex.assistivetouch.model.MenuItem

/**
 * Hands the action picked in the selection dialog to the customise-menu screen.
 */
class MenuItemViewModel : ViewModel() {
    private val item = MutableLiveData<MenuItem>()
    val selectedItem: LiveData<MenuItem> = item

    fun selectItem(menuItem: MenuItem) {
        item.value = menuItem
    }
}
