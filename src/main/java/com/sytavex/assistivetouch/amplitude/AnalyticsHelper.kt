/*
 * Sends app usage events to Firebase Analytics and, for most events, to Amplitude. Each log method
 * on the helper wraps its arguments as name/value parameters and passes them to the matching
 * Events constant. That constant's log hands its own name, as the event name, to the enum
 * companion's log. The companion builds a JSONObject and a Bundle from the same parameters and
 * always logs to Firebase. It logs to Amplitude only when the event name is absent from the
 * top-level blacklist.
 */
package com.sytavex.assistivetouch.amplitude

import android.content.Context
import android.os.Bundle

import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics

import org.json.JSONObject

/**
 * Holds only the context handed to FirebaseAnalytics.getInstance. Callers obtain instances through
 * getInstance.
 */
class AnalyticsHelper private constructor(private val context: Context) {

    /**
     * Every status-only logger has this shape: one parameter keyed "status". For example,
     * logAccessibilityPermissions("granted") sends ACCESSIBILITY_PERMISSIONS with status=granted.
     */
    fun logAccessibilityPermissions(status: String) = Events.ACCESSIBILITY_PERMISSIONS.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logAssistiveTouchClickEvent(status: String) = Events.ASSISTIVE_TOUCH_CLICK_EVENT.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logClickLockScreen(status: String) = Events.CLICK_LOCK_SCREEN_AND_OTHERS.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logCustomizeMenuSelectItem(status: String) = Events.CUSTOMIZE_MENU_SELECT_ITEM.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logDeveloperSuggestionsItem(status: String) = Events.DEVELOPER_SUGGESTIONS_ITEM.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logDeviceAdminPermissions(status: String) = Events.DEVICE_ADMIN_PERMISSIONS.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logHideIconWhenRecording(status: String) = Events.HIDE_ICON_WHEN_RECORDING.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logOpenOverlay(status: String) = Events.OPEN_OVERLAY.log(
        context,
        AnalyticsParameter("status", status)
    )

    /**
     * Passes no parameters, so Firebase gets an empty Bundle. OPENED_APP is blacklisted, so
     * Amplitude is not called.
     */
    fun logOpenedApp() = Events.OPENED_APP.log(context)

    fun logOverlayBgColor(status: String) = Events.OVERLAY_BG_COLOR.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logOverlayClickItem(status: String) = Events.OVERLAY_CLICK_ITEM.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logOverlayDrawPermissions(status: String) = Events.OVERLAY_DRAW_PERMISSION.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logOverlayOnOff(status: String) = Events.OVERLAY_ON_OFF.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logRatingBarPoints(status: String) = Events.RATING_BAR_POINTS.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logRecordAudio(status: String) = Events.RECORD_AUDIO.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logSelectIconItem(status: String) = Events.SELECT_ICON_ITEM.log(
        context,
        AnalyticsParameter("status", status)
    )

    fun logSelectTap(status: String) = Events.SELECT_TAP.log(
        context,
        AnalyticsParameter("status", status)
    )

    /**
     * The only two-parameter logger; both keys go into the same JSON object and Bundle.
     */
    fun logSelectTapAction(status: String, type: String) = Events.SELECT_TAP_ACTION.log(
        context,
        AnalyticsParameter("status", status),
        AnalyticsParameter("type", type)
    )

    companion object {
        // Builds a new AnalyticsHelper on every call rather than caching one.
        fun getInstance(context: Context) = AnalyticsHelper(context)
    }


    /**
     * Constant names double as the event names sent to both backends. Renaming one changes the
     * reported event and must be matched in blacklist.
     */
    enum class Events {
        OVERLAY_DRAW_PERMISSION,
        ACCESSIBILITY_PERMISSIONS,
        DEVICE_ADMIN_PERMISSIONS,
        CLICK_LOCK_SCREEN_AND_OTHERS,
        OVERLAY_BG_COLOR,
        SELECT_TAP,
        SELECT_TAP_ACTION,
        SELECT_ICON_ITEM,
        CUSTOMIZE_MENU_SELECT_ITEM,
        DEVELOPER_SUGGESTIONS_ITEM,
        ASSISTIVE_TOUCH_CLICK_EVENT,
        RATING_BAR_POINTS,
        OPENED_APP,
        OVERLAY_ON_OFF,
        OVERLAY_CLICK_ITEM,
        OPEN_OVERLAY,
        RECORD_AUDIO,
        HIDE_ICON_WHEN_RECORDING;

        /**
         * Forwards name, the constant's own string, so it lines up with blacklist entries built
         * from .name.
         */
        fun log(context: Context, vararg params: AnalyticsParameter) =
            Companion.log(name, context, *params)

        companion object {
            fun log(event: String, context: Context, vararg params: AnalyticsParameter) {
                val json = JSONObject()
                // With a duplicate parameter name, the last value wins in both the JSON and the
                // Bundle, since put and putString replace existing keys.
                params.forEach { json.put(it.name, it.value) }
                val bundle = Bundle()
                params.forEach { bundle.putString(it.name, it.value) }
                // Runs before the blacklist check, so every event reaches Firebase whether or not
                // it is listed.
                FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
                // Blacklisted events go to Firebase only
                if (!blacklist.contains(event)) {
                    Amplitude.getInstance().logEvent(event, json)
                }
            }
        }
    }
}

/**
 * Entries must equal the Events constant names. Listed events skip the Amplitude call.
 */
internal val blacklist = listOf(
    AnalyticsHelper.Events.OPENED_APP.name,
    AnalyticsHelper.Events.OVERLAY_ON_OFF.name
)
