package com.sytavex.assistivetouch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Permission results from PermissionsUtil, one flag per gated action.
 */
object PermissionsListener {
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
