/*
 * Launches the app the way the system does and checks the main screen. The launcher intent's
 * component is resolved from the package manager and loaded by reflection, with overlay drawing
 * reported as allowed. After setup and an idle looper, every visible non-blank text is printed.
 * The test then checks the default gesture labels, some card titles, an OPENED_APP analytics event
 * and that AssistiveTouchService is the service started.
 */
package com.sytavex.assistivetouch

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.sytavex.assistivetouch.activity.MainActivity
import com.sytavex.assistivetouch.service.AssistiveTouchService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * Starts the app as Android does: the application from the manifest (App.onCreate), then the
 * activity that the launcher intent names. Prints the texts that the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun launcherIntentShowsMainScreenLogsOpenAndStartsService() {
        val app = RuntimeEnvironment.getApplication()
        // Overlay permission is reported as granted; the service start checked at the end is
        // expected under this setting.
        ShadowSettings.setCanDrawOverlays(true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val start = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(start, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        texts.forEach { println(it) }

        assertTrue(activity is MainActivity)
        assertEquals("Open menu", activity.findViewById<TextView>(R.id.txtSingleTapSelect).text.toString())
        assertEquals("None", activity.findViewById<TextView>(R.id.txtDoubleTapSelect).text.toString())
        assertEquals("None", activity.findViewById<TextView>(R.id.txtLongPressSelect).text.toString())
        assertTrue(texts.containsAll(listOf("Customize menu", "Screen recording", "Rate us")))
        assertTrue(FirebaseAnalytics.events.any { it.first == "OPENED_APP" })
        assertEquals(AssistiveTouchService::class.java.name,
            shadowOf(app).nextStartedService.component!!.className)
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // Walks the tree depth first; a view that is not VISIBLE is skipped together with all its
        // children, and blank texts are dropped.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
