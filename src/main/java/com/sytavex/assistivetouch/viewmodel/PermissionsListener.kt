/*
 * Holds one LiveData flag per permission-gated action. The permission code sets these flags and
 * the screens observe them. observeGrant wraps a caller's observer so that a pending pick runs
 * once, when its flag turns true, and only the most recent pick stays waiting.
 */
package com.sytavex.assistivetouch.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Permission results from PermissionsUtil, one flag per gated action.
 */
object PermissionsListener {
    /**
     * Each flag starts with no value, so an observer sees nothing until the matching setter runs.
     */
    private val brightness = MutableLiveData<Boolean>()
    private val deviceAdmin = MutableLiveData<Boolean>()
    private val qrCode = MutableLiveData<Boolean>()
    private val roteScreen = MutableLiveData<Boolean>()
    private val screenRecord = MutableLiveData<Boolean>()
    private val screenShot = MutableLiveData<Boolean>()
    private val showScreenRecordList = MutableLiveData<Boolean>()

    val hasBrightnessPer: LiveData<Boolean> = brightness
    val hasDeviceAdminPer: LiveData<Boolean> = deviceAdmin
    val hasQrCodePer: LiveData<Boolean> = qrCode
    val hasRoteScreenPer: LiveData<Boolean> = roteScreen
    val hasScreenRecordPer: LiveData<Boolean> = screenRecord
    val hasScreenShotPer: LiveData<Boolean> = screenShot
    val hasShowScreenRecordListPer: LiveData<Boolean> = showScreenRecordList

    // The one pick that waits for its flag; a newer pick drops it, so a grant acts only on the
    // pick that asked for it. Observe before asking: the answer may come at once.
    private var waiting: Pair<LiveData<Boolean>, Observer<Boolean>>? = null

    fun observeGrant(flag: LiveData<Boolean>, owner: LifecycleOwner, observer: Observer<Boolean>) {
        // Detaches the previous waiting pick from whatever flag it watched, so that pick is never
        // carried out.
        waiting?.let { (waitingFlag, waitingObserver) -> waitingFlag.removeObserver(waitingObserver) }
        val once = object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // A false keeps the pick waiting; observation goes on until a true arrives or a
                // newer call replaces it.
                if (!value) return
                // Removed before calling through, so the wrapped observer runs at most once even
                // if the flag turns true again later.
                flag.removeObserver(this)
                observer.onChanged(value)
            }
        }
        waiting = flag to once
        // If the flag already holds true, LiveData delivers it as soon as the owner is active, so
        // the pick can finish straight away.
        flag.observe(owner, once)
    }

    /**
     * Every setter assigns value directly, so it has to be called on the main thread.
     */
    fun setHasBrightnessPer(hasPer: Boolean) {
        brightness.value = hasPer
    }

    fun setHasDeviceAdminPer(hasPer: Boolean) {
        deviceAdmin.value = hasPer
    }

    fun setHasQrCodePer(hasPer: Boolean) {
        qrCode.value = hasPer
    }

    fun setHasRoteScreenPer(hasPer: Boolean) {
        roteScreen.value = hasPer
    }

    fun setHasScreenRecordPer(hasPer: Boolean) {
        screenRecord.value = hasPer
    }

    fun setHasScreenShotPer(hasPer: Boolean) {
        screenShot.value = hasPer
    }

    fun setHasShowScreenRecordListPer(hasPer: Boolean) {
        showScreenRecordList.value = hasPer
    }
}
