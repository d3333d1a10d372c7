package com.sytavex.assistivetouch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Tells the banner activity beside the overlay menu to refresh ("update").
 */
object OverlayBannerListener {
    private val bannerStatus = MutableLiveData<String>()
    val status: LiveData<String> = bannerStatus

    fun setStatus(status: String) {
        bannerStatus.value = status
    }
}
