/*
 * Helpers that need only a Context: screen metrics, status bar height and torch control.
 */
package com.sytavex.assistivetouch.utils

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.sqrt

class SystemUtils {

    // Full screen size in px
    fun getScreenSize(context: Context): DisplayMetrics? {
        // Returns null if the window service cannot be obtained.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return null
        val displayMetrics = DisplayMetrics()
        // getRealMetrics covers the whole display, including the system bars.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics
    }

    // Screen diagonal in inches
    fun getScreenSizeInches(context: Context): Double {
        // Falls back to the resource metrics. E.g. 1080x2340 px at 400 dpi is 2.7 x 5.85 in, so
        // the diagonal is about 6.44 in.
        val dm = getScreenSize(context) ?: context.resources.displayMetrics
        val width = dm.widthPixels / dm.xdpi.toDouble()
        val height = dm.heightPixels / dm.ydpi.toDouble()
        return sqrt(width * width + height * height)
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform has no such dimension.
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    fun turnFlashlightOn(context: Context) = setTorch(context, true)

    fun turnFlashlightOff(context: Context) = setTorch(context, false)

    // The torch API exists from M on
    private fun setTorch(context: Context, on: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // Uses only the first listed camera; if the list is empty, nothing happens.
            cameraManager.cameraIdList.firstOrNull()?.let { cameraManager.setTorchMode(it, on) }
        }
    }
}
