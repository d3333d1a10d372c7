package com.sytavex.assistivetouch.receiver

import android.app.admin.DeviceAdminReceiver

/**
 * Device admin receiver. Its force-lock policy (res/xml/device_admin) lets the overlay lock the
 * screen with DevicePolicyManager.lockNow().
 */
class MyAdminReceiver : DeviceAdminReceiver()
