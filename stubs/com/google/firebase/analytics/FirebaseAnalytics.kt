package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * Stand-in for the Firebase analytics client: logEvent(event, bundle) logs an event. Every logged
 * event is kept in `events` for tests to read.
 */
class FirebaseAnalytics private constructor() {

    fun logEvent(event: String, params: Bundle?) {
        events.add(event to params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** Every event logged in this process, oldest first. */
        @JvmField
        val events = mutableListOf<Pair<String, Bundle?>>()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
