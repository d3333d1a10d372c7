/*
 * Exercises the floating icon and its overlay menu, run as a started service under Robolectric.
 * Where an action needs a global action, the accessibility service is connected. The tests cover
 * tap, double tap, long press and drag on the icon; the stored menu items and colour; menu actions
 * that first need a system screen; the rate-us dialog; and the manifest entries the accessibility
 * and admin parts depend on. Stored settings are handed to startService's setup lambda. The tap
 * and snap timers run on the main looper, which the tests advance. Flashlight state and the
 * accessibility service instance are static, so they are reset around every test.
 */
package com.sytavex.assistivetouch

import android.accessibilityservice.AccessibilityService
import android.app.KeyguardManager
import android.app.admin.DeviceAdminInfo
import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.sytavex.assistivetouch.AppTestSupport.app
import com.sytavex.assistivetouch.AppTestSupport.connectAccessibility
import com.sytavex.assistivetouch.AppTestSupport.idle
import com.sytavex.assistivetouch.AppTestSupport.openMenu
import com.sytavex.assistivetouch.AppTestSupport.startService
import com.sytavex.assistivetouch.AppTestSupport.waitUntil
import com.sytavex.assistivetouch.activity.ScreenRecordActivity
import com.sytavex.assistivetouch.model.EnumModel
import com.sytavex.assistivetouch.receiver.MyAdminReceiver
import com.sytavex.assistivetouch.service.AccessibilityServiceAssis
import com.sytavex.assistivetouch.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The floating icon's gestures, the overlay menu and its system actions, rate us (J3, J4, J18, J23). */
@RunWith(RobolectricTestRunner::class)
class OverlayTest {

    /**
     * The value the shadow accessibility service records when the home action is performed.
     */
    private val globalHome = AccessibilityService.GLOBAL_ACTION_HOME

    /**
     * Each test starts with no recorded analytics events and the torch off, since both values
     * persist between tests.
     */
    @Before
    fun clear() {
        FirebaseAnalytics.events.clear()
        Utils.setFlash(false)
    }

    /**
     * Clearing the static instance makes later tests see no connected accessibility service.
     */
    @After
    fun disconnect() {
        AccessibilityServiceAssis.instance = null
    }

    /**
     * The stored ids choose the single-tap, double-tap and long-press actions that the checks
     * below expect: the menu, home and lock. A last check shows that while recording, a tap opens
     * the recorder instead.
     */
    @Test
    fun iconTapsRunTheirStoredActions() {
        val service = startService { it.singleTapMenuItemId = 0; it.doubleTapMenuItemId = 2; it.longPressMenuItemId = 7 }
        val accessibility = connectAccessibility()
        // The long-press lock works only with the admin active; without it, lock leads to the
        // admin request screen, as the gated-actions test shows.
        activateAdmin()
        val icon = service.mAssistiveTouchView

        // single tap: open menu, only once the 200 ms for a second tap have passed
        icon.performClick()
        idle()
        assertFalse(service.mAlertDialog.isShowing)
        waitUntil("the tap timer") { service.mAlertDialog.isShowing }
        // The icon is hidden while the menu is open.
        assertEquals(View.INVISIBLE, icon.visibility)
        // Dismissed so the double-tap check starts from a closed menu.
        service.mAlertDialog.dismiss()
        idle()

        // double tap: home, and the single-tap action does not run as well
        icon.performClick()
        icon.performClick()
        // Exactly one global action, home, is performed for the two taps.
        assertEquals(listOf(globalHome), shadowOf(accessibility).globalActionsPerformed)
        // Waiting 400 ms, twice the tap window, lets any pending single-tap timer fire. The menu
        // staying closed shows the second tap cancelled it.
        val end = System.currentTimeMillis() + 400
        waitUntil("the tap timer") { System.currentTimeMillis() > end }
        assertFalse(service.mAlertDialog.isShowing)

        // long press: lock
        assertTrue(icon.performLongClick())
        // Locking through the active admin leaves the shadow keyguard reporting the device as
        // locked.
        assertTrue(keyguard().isKeyguardLocked)

        // while recording ("off" from the recorder) a tap opens the recorder instead
        app.sendBroadcast(Intent("off"))
        // The broadcast is handled on the main looper, so it is idled before the tap reads the
        // recording state.
        idle()
        // Earlier started activities are cleared, so the next one read is the recorder.
        drainActivities()
        icon.performClick()
        assertEquals(ScreenRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Drags the icon from its start to x=10 at mid-height. The window must follow the finger
     * during the move, and after release it moves to x=0 while y stays the same.
     */
    @Test
    fun dragMovesIconWindowAndReleaseSnapsToNearestEdge() {
        val service = startService()
        val icon = service.mAssistiveTouchView
        val params = service.mParams
        val screen = DisplayMetrics().also { service.mWindowManager.defaultDisplay.getRealMetrics(it) }
        val (x0, y0) = params.x to params.y
        val (toX, toY) = 10 to screen.heightPixels / 2

        touch(icon, MotionEvent.ACTION_DOWN, 500f, 500f)
        // Only the finger's offset counts. For example, with the icon at x0=40, y0=300 on a
        // 2000-pixel-high screen, toY is 1000. The move then goes from 500,500 to 470,1200, and
        // the window lands at 10,1000.
        touch(icon, MotionEvent.ACTION_MOVE, 500f + (toX - x0), 500f + (toY - y0))
        // Read from the window manager's side, not from service.mParams, so the check covers the
        // layout update itself.
        assertEquals(toX to toY, window(icon))
        touch(icon, MotionEvent.ACTION_UP, 500f + (toX - x0), 500f + (toY - y0))
        // Half a second of looper time lets the move to the edge finish before the final position
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // the left edge is nearest: x snaps to 0, y stays
        assertEquals(0 to toY, window(icon))
        // a drag is no tap: the tap timer never started
        assertTrue(service.waitDouble)
    }

    /**
     * Stores nine actions, the last one NONE, as a JSON list of enum ordinals, together with a
     * custom colour. The menu must show them in order, hide the NONE slot, and tint its background
     * with the colour. The flashlight must toggle in place, and home must close the menu.
     */
    @Test
    fun menuShowsStoredItemsOnStoredColourAndRunsThem() {
        val stored = listOf(EnumModel.HOME, EnumModel.BACK, EnumModel.RECENT, EnumModel.LOCK, EnumModel.FLASHLIGHT,
            EnumModel.WIFI, EnumModel.VOLUME, EnumModel.NOTIFICATION, EnumModel.NONE)
        val colour = 0xFF123456.toInt()
        val service = startService {
            // Ordinals tie the stored list to EnumModel's declaration order, so reordering the
            // enum changes what a stored list means.
            it.customList = Gson().toJson(stored.map { e -> e.ordinal })
            it.overlayBackgroundColor = colour
        }
        val accessibility = connectAccessibility()

        val grid = openMenu(service)
        assertEquals(9, grid.adapter!!.itemCount)
        assertEquals(listOf("Home", "Back", "Recent apps", "Lock screen", "Flashlight"),
            (0..4).map { item(grid, it).findViewById<TextView>(R.id.textView)!!.text.toString() })
        // NONE keeps its slot with an invisible card, so the grid still counts nine items.
        assertEquals(View.INVISIBLE, item(grid, 8).findViewById<View>(R.id.cardView)!!.visibility)
        val background = service.mAlertDialog.findViewById<View>(R.id.mainOverlayConstraint)!!.background as GradientDrawable
        // The colour is checked as the tint held in the drawable's internal gradient state,
        // reached by reflection.
        val tint = ReflectionHelpers.getField<ColorStateList?>(ReflectionHelpers.getField<Any>(background, "mGradientState"), "mTint")
        assertEquals(colour, tint?.defaultColor)

        // a toggle changes its icon and leaves the menu open
        val flashIcon = { item(grid, 4).findViewById<ImageView>(R.id.icon)!!.drawable }
        assertEquals(R.drawable.ic_flashlight_off, shadowOf(flashIcon()).createdFromResId)
        tap(grid, 4)
        assertTrue(Utils.isFlash())
        // createdFromResId tells which resource the current drawable came from, so on and off are
        // told apart by resource id.
        assertEquals(R.drawable.ic_flashlight_on, shadowOf(flashIcon()).createdFromResId)
        assertTrue(service.mAlertDialog.isShowing)

        // home closes the menu and shows the icon again
        tap(grid, 0)
        assertFalse(service.mAlertDialog.isShowing)
        assertEquals(View.VISIBLE, service.mAssistiveTouchView.visibility)
        // Home reaches the accessibility service as its only global action; the flashlight toggle
        // performed none.
        assertEquals(listOf(globalHome), shadowOf(accessibility).globalActionsPerformed)
    }

    /**
     * With no accessibility service connected and no admin active, the default menu's items lead
     * to system screens instead. Home opens accessibility settings and closes the menu. Lock asks
     * for device admin for this app's receiver and leaves the device unlocked.
     */
    @Test
    fun gatedMenuActionsOpenTheSystemScreensThatAllowThem() {
        // nothing stored: the default menu (notification, home, screenshots, lock, ...)
        val service = startService()

        var grid = openMenu(service)
        assertEquals("Home", item(grid, 1).findViewById<TextView>(R.id.textView)!!.text.toString())
        // Activities started by opening the menu are cleared, so the next one read is the tap's.
        drainActivities()
        tap(grid, 1)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertFalse(service.mAlertDialog.isShowing)

        // Reopened because the home tap closed the menu.
        grid = openMenu(service)
        drainActivities()
        // Position 3 is lock in the default menu order.
        tap(grid, 3)
        val admin = shadowOf(app).nextStartedActivity
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.action)
        assertEquals(ComponentName(app, MyAdminReceiver::class.java),
            admin.getParcelableExtra<ComponentName>(DevicePolicyManager.EXTRA_DEVICE_ADMIN))
        assertFalse(keyguard().isKeyguardLocked)
    }

    /**
     * A 5-star rating logs "5.0", opens this package's store page and closes the dialog. A 2-star
     * rating logs "2.0" and opens nothing. Cancel closes the dialog without logging.
     */
    @Test
    fun rateUsLogsTheRatingAndHighRatingOpensStore() {
        val activity = AppTestSupport.startMain()
        // Activities queued by starting the main screen are cleared, so the store intent is the
        // next one read.
        drainActivities()
        val rateUs = activity.findViewById<View>(R.id.cardViewRateUs)!!

        rateUs.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // Setting the rating from code fires the bar's change listener just as a user's change
        // would.
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        assertEquals(listOf("5.0"), ratings())
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
        assertFalse(dialog.isShowing)

        rateUs.performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 2f
        assertEquals(listOf("5.0", "2.0"), ratings())
        // The low rating starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)

        rateUs.performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.cancelButton)!!.performClick()
        assertFalse(dialog.isShowing)
        // Still two ratings, because cancelling logs nothing.
        assertEquals(2, ratings().size)
    }

    /**
     * Checks the manifest wiring the system needs. There must be exactly one accessibility service
     * in this package, guarded by BIND_ACCESSIBILITY_SERVICE and pointing at its config XML. There
     * must also be exactly one device admin receiver, guarded by BIND_DEVICE_ADMIN, whose policies
     * include force-lock.
     */
    @Test
    fun manifestDeclaresAccessibilityServiceAndForceLockAdmin() {
        val pm = app.packageManager
        val accessibility = pm.queryIntentServices(Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(app.packageName),
            PackageManager.GET_META_DATA).single().serviceInfo
        assertEquals(AccessibilityServiceAssis::class.java.name, accessibility.name)
        assertEquals(android.Manifest.permission.BIND_ACCESSIBILITY_SERVICE, accessibility.permission)
        assertEquals(R.xml.accessibility_service_config, accessibility.metaData.getInt(AccessibilityService.SERVICE_META_DATA))

        val admin = pm.queryBroadcastReceivers(Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(app.packageName),
            PackageManager.GET_META_DATA).single()
        assertEquals(MyAdminReceiver::class.java.name, admin.activityInfo.name)
        assertEquals(android.Manifest.permission.BIND_DEVICE_ADMIN, admin.activityInfo.permission)
        // DeviceAdminInfo parses the receiver's admin XML, so this fails if force-lock is not
        // declared there.
        assertTrue(DeviceAdminInfo(app, admin).usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK))
    }

    /**
     * Marks this app's admin receiver as active, which the lock action requires.
     */
    private fun activateAdmin() {
        val dpm = app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        shadowOf(dpm).setActiveAdmin(ComponentName(app, MyAdminReceiver::class.java))
    }

    private fun keyguard() = app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    /**
     * Works only for items already laid out; findViewHolderForAdapterPosition returns null for the
     * rest.
     */
    private fun item(grid: RecyclerView, position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView

    private fun tap(grid: RecyclerView, position: Int) {
        item(grid, position).findViewById<View>(R.id.cardView)!!.performClick()
        // Lets 100 ms of main-looper time pass, so delayed work from the click runs before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Builds a single-pointer event at (x, y) with no meta state and sends it through the
        // view's normal touch dispatch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        idle()
    }

    // Where the window manager has the icon's window
    private fun window(view: View): Pair<Int, Int> {
        // The view root holds the attributes the window manager last applied to the icon's window.
        val root = ReflectionHelpers.callInstanceMethod<Any>(view, "getViewRootImpl")
        val attrs = ReflectionHelpers.getField<WindowManager.LayoutParams>(root, "mWindowAttributes")
        return attrs.x to attrs.y
    }

    private fun drainActivities() {
        // Pops started intents until none remain.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * Rating values taken from each RATING_BAR_POINTS event's status field, in the order they were
     * logged.
     */
    private fun ratings() = FirebaseAnalytics.events.filter { it.first == "RATING_BAR_POINTS" }.map { it.second!!.getString("status") }
}
