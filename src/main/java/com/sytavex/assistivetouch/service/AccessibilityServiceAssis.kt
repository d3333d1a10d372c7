package com.sytavex.assistivetouch.service

import android.accessibilityservice.AccessibilityService
import android.os.Build
import android.view.accessibility.AccessibilityEvent

/**
 * Performs the global actions (home, back, recents, notifications, power dialog, screenshot) the
 * overlay asks for. Events are not used.
 */
class AccessibilityServiceAssis : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    /**
     * GLOBAL_ACTION_TAKE_SCREENSHOT exists from API 28; below that this returns false.
     */
    fun takeScreenshot(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT)
    }

    companion object {
        // The connected service, null while it is off.
        var instance: AccessibilityServiceAssis? = null
    }
}
