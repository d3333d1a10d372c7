@file:JvmName("AnalyticsHelperKt")

package com.sytavex.assistivetouch.amplitude

/**
 * Entries must equal the Events constant names. Listed events skip the d.a() call.
 */
internal val blacklist = listOf(
    AnalyticsHelper.Events.OPENED_APP.name,
    AnalyticsHelper.Events.OVERLAY_ON_OFF.name
)
