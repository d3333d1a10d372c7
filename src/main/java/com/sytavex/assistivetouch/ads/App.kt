/*
 * Sets up the app once per process: it forces light mode, logs an app-open event, and creates
 * AppOpenManager only when the stored premium flag is false, so premium users start with no
 * open-app ad observer. It then sets the first-start flag to true on every launch.
 */
package com.sytavex.assistivetouch.ads

import android.app.ActivityManager
import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.sytavex.assistivetouch.amplitude.AnalyticsHelper
import com.sytavex.assistivetouch.utils.SharedPreferenceController

import g.c.a.k_2

class App : Application() {

    private var appOpenManager: AppOpenManager? = null
    private lateinit var sharedPreferenceController: SharedPreferenceController

    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }


    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        k_2.d(this)
        AnalyticsHelper.getInstance(this).logOpenedApp()
        sharedPreferenceController = SharedPreferenceController(this)
        // The flag is read only once here; if premium is bought later, a manager that already
        // exists keeps running, though it checks the flag again on each call.
        if (!sharedPreferenceController.premiumBilling) {
            appOpenManager = AppOpenManager(this)
        }
          sharedPreferenceController.setOpenFirstAppStartService(true)
    }
}
