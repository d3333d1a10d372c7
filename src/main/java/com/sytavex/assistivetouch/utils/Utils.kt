package com.sytavex.assistivetouch.utils

import android.bluetooth.BluetoothAdapter

/**
 * Current state of the overlay's toggle items, read when their icons are drawn.
 */
object Utils {
    private var flash = false
    private var rotateScreen = false

    fun isBluetooth(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

    // Kept in step with the system setting by CustomizeActionListProvider, which has a context
    fun isRotateScreen(): Boolean = rotateScreen

    fun setRotateScreen(isRotateScreen: Boolean) {
        rotateScreen = isRotateScreen
    }

    // The torch state cannot be read back, so whoever switches it records it here
    fun isFlash(): Boolean = flash

    fun setFlash(isFlash: Boolean) {
        flash = isFlash
    }
}
