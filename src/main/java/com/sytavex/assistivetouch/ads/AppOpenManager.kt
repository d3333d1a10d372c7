/*
 * Shows an open-app interstitial each time the whole app comes to the foreground. It tracks the
 * front activity through activity lifecycle callbacks and hears the process ON_START event from
 * ProcessLifecycleOwner, which calls showAdIfAvailable. The interstitial is built lazily with the
 * activity current at that moment, reused across later starts, and dropped whenever any activity
 * is destroyed. Ads show only for non-premium users and only while MainActivity is the current
 * activity.
 */
package com.sytavex.assistivetouch.ads

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.sytavex.assistivetouch.activity.MainActivity
import com.sytavex.assistivetouch.utils.SharedPreferenceController

class AppOpenManager(private val myApplication: App) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    var interstitial: AdMostInterstitial? = null
    private var currentActivity: Activity? = null
    private lateinit var sharedPreferenceController: SharedPreferenceController

    /**
     * Both registrations are needed: the activity callbacks keep currentActivity up to date, and
     * the process observer triggers the ad.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** ActivityLifecycleCallback methods.  */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Set on both start and resume, so the last activity to start or resume is the one treated as
     * current.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared on any destroy, so currentActivity can be null until the next start or resume.
        // The interstitial holds the activity it was built with, so it is built again.
        currentActivity = null
        interstitial = null
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    /** LifecycleObserver methods.  */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable()
    }

    /** Shows the open-app interstitial for non-premium users while MainActivity is in front.  */
    fun showAdIfAvailable() {
        // The premium flag is read fresh on each call, so a purchase made after launch stops
        // further ads without a restart.
        sharedPreferenceController = SharedPreferenceController(myApplication)
        if (!sharedPreferenceController.premiumBilling) {
            // Built with the activity current at the call; later calls reuse it until an activity
            // is destroyed.
            if (interstitial == null) {

                val adMostAdListener: AdMostAdListener = object : AdMostAdListener {
                    override fun onReady(network: String, ecpm: Int) {}

                    override fun onFail(errorCode: Int) {}
                    override fun onComplete(network: String) {}
                    override fun onShown(network: String) {}
                    override fun onClicked(network: String) {}
                    override fun onDismiss(message: String) {}
                    override fun onStatusChanged(status: Int) {}
                }

                interstitial = AdMostInterstitial(
                    currentActivity,
                    "00000000-0000-0000-0000-000000000000",
                    adMostAdListener)
            }
            // Compares class names. For example, returning to the app on another activity builds
            // the interstitial but shows nothing; it refreshes and shows on a later start with
            // MainActivity in front.
            if (currentActivity?.componentName?.className == MainActivity::class.java.name) {
                           interstitial!!.refreshAd(false)
                           interstitial!!.show("Admost Open App Ad")
            }
        }
    }

    companion object {
        private const val LOG_TAG = "AppOpenManager"
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
        private var isShowingAd = false
    }

}
