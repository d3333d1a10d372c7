package com.sytavex.assistivetouch.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Icon size (px) and alpha (0..1) changes for the running service.
 */
object AssistiveTouchDisplayListener {
    val size = MutableLiveData<Int>()
    val alpha = MutableLiveData<Float>()
}
