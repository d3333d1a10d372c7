package com.sytavex.assistivetouch.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Set by the overlay menu after an item ran; the service closes the menu dialog.
 */
object DismissAlertListener {
    val isClick = MutableLiveData<Boolean>()
}
