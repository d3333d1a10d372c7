/*
 * Robolectric tests that drive the main screen's customisation cards with real clicks. Each test
 * starts MainActivity through AppTestSupport, opens a card, picks in the dialog or fragment the
 * nav host shows last, and then checks SharedPreferenceController, the shared LiveData objects,
 * the text shown and the logged analytics events. Picks gated by a permission are answered through
 * answerDexter. The private helpers find lists, rows and texts, touch seek bars, and decode the
 * stored custom menu.
 */
package com.sytavex.assistivetouch

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.graphics.Color
import android.os.SystemClock
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.sytavex.assistivetouch.AppTestSupport.answerDexter
import com.sytavex.assistivetouch.AppTestSupport.app
import com.sytavex.assistivetouch.AppTestSupport.click
import com.sytavex.assistivetouch.AppTestSupport.idle
import com.sytavex.assistivetouch.AppTestSupport.shown
import com.sytavex.assistivetouch.AppTestSupport.startMain
import com.sytavex.assistivetouch.AppTestSupport.row
import com.sytavex.assistivetouch.activity.MainActivity
import com.sytavex.assistivetouch.fragment.CustomMenuFragment
import com.sytavex.assistivetouch.fragment.DisplayDialogFragment
import com.sytavex.assistivetouch.fragment.EmojiDialogFragment
import com.sytavex.assistivetouch.fragment.ScreenRecordSettingsDialogFragment
import com.sytavex.assistivetouch.fragment.ScreenRecordSettingsFragment
import com.sytavex.assistivetouch.fragment.SelectTapActionDialogFragment
import com.sytavex.assistivetouch.fragment.SelectionActionMenuFragment
import com.sytavex.assistivetouch.model.EnumModel
import com.sytavex.assistivetouch.service.AccessibilityServiceAssis
import com.sytavex.assistivetouch.service.AssistiveTouchService
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.viewmodel.AssistiveTouchDisplayListener
import com.sytavex.assistivetouch.viewmodel.EmojiIconListener
import com.sytavex.assistivetouch.viewmodel.PermissionsListener
import com.sytavex.assistivetouch.viewmodel.SingleTapActionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J5–J9 and J12: the customisation screens reached from the main screen's cards. */
@RunWith(RobolectricTestRunner::class)
class CustomisationTest {

    /**
     * A getter, so each read builds a fresh controller on the current test's application.
     */
    private val prefs get() = SharedPreferenceController(app)

    private fun list(root: View, id: Int) = root.findViewById<RecyclerView>(id)

    /** Touches [bar] at [fraction] of its track and lets go there, as a finger does. */
    private fun touch(bar: SeekBar, fraction: Float) {
        // The track lies between the paddings. For a 200 px bar with 10 px of padding on each side
        // and a fraction of 0.5, x = 10 + 180 × 0.5 = 100.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // All three events share one time and one x, so the thumb lands on the value under x
            // and is released there.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0))
        }
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * customList is read as a JSON array of ints, holding one action ordinal per menu slot.
     */
    private fun storedSlots() = Gson().fromJson(prefs.customList, Array<Int>::class.java).toList()

    /** On the customise screen, taps [slot] and picks [action] in the picker. */
    private fun pickForSlot(activity: MainActivity, slot: Int, action: EnumModel) {
        // Tapping a slot opens SelectionActionMenuFragment; the picker row at the action's ordinal
        // is taken as that action.
        click(row(slotList(activity), slot).findViewById(R.id.cardView))
        click(row(list(shown<SelectionActionMenuFragment>(activity).requireView(), R.id.recyclerViewSelectionAction),
            action.ordinal).findViewById(R.id.cardViewSelectionItem))
    }

    /**
     * Looked up afresh on each call, because the fragment the nav host shows changes as dialogs
     * open and close.
     */
    private fun slotList(activity: MainActivity) =
        list(shown<CustomMenuFragment>(activity).requireView(), R.id.recylerView)

    /** Opens the gesture picker from [card] and taps the action with id [actionId]. */
    private fun pickTapAction(activity: MainActivity, card: Int, actionId: Int) {
        click(activity.findViewById(card))
        // The picker row at position actionId is taken as the action with that id.
        click(row(list(shown<SelectTapActionDialogFragment>(activity).requireView(), R.id.recylerViewSelectTapAction),
            actionId).findViewById(R.id.cardViewSelectionItem))
    }

    @Test
    fun customMenuSlotTakesThePickedActionAndIsSaved() {
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewCustomizeMenu))
        // Opens slot 3 only to check the picker's theme; the picker is cancelled before anything
        // is picked.
        click(row(slotList(activity), 3).findViewById(R.id.cardView))
        val picker = shown<SelectionActionMenuFragment>(activity).dialog!! // in the app's dialog theme
        // The picker dialog's context is a ContextThemeWrapper built with DialogTheme.
        assertEquals(R.style.DialogTheme, (picker.context as ContextThemeWrapper).themeResId)
        // Cancelling picks nothing, so the stored list is unchanged before slot 0 is picked.
        picker.cancel()
        idle()
        pickForSlot(activity, 0, EnumModel.HOME)

        // Slot 0 now holds HOME's ordinal, and the stored list still has nine slots.
        assertEquals(EnumModel.HOME.ordinal, storedSlots()[0])
        assertEquals(9, storedSlots().size)
        assertEquals("Home", text(row(slotList(activity), 0), R.id.textView))
    }

    @Test
    fun gatedMenuPickIsWrittenOnlyOnceItsPermissionIsGranted() {
        // Objects live on across the tests in one JVM, so the flag is reset to false here. This
        // makes the QR pick wait for a grant instead of seeing a true left by an earlier test.
        PermissionsListener.setHasQrCodePer(false)
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewCustomizeMenu))
        pickForSlot(activity, 1, EnumModel.QRKOD)
        // While the grant is pending, slot 1 keeps its default, HOME, both in storage and on
        // screen.
        assertEquals(EnumModel.HOME.ordinal, storedSlots()[1]) // still the default
        assertEquals("Home", text(row(slotList(activity), 1), R.id.textView))

        // Dexter asks for the camera; granting it turns the flag true
        answerDexter(true, Manifest.permission.CAMERA)

        // The grant fires the waiting observer, which writes QR to slot 1 and refreshes the row.
        assertEquals(EnumModel.QRKOD.ordinal, storedSlots()[1])
        assertEquals("QR code", text(row(slotList(activity), 1), R.id.textView))

        // the camera is allowed now, so Dexter answers at once; only the pick that asked is saved
        pickForSlot(activity, 1, EnumModel.NFC)
        pickForSlot(activity, 2, EnumModel.QRKOD)
        // Slots 1 and 2 hold NFC and QR. The first QR pick's observer already fired and was
        // removed, so it does not write slot 1 again.
        assertEquals(listOf(EnumModel.NFC.ordinal, EnumModel.QRKOD.ordinal), storedSlots().subList(1, 3))
    }

    @Test
    fun gesturePicksAreStoredShownAndRestartARunningService() {
        // Reset to false so the screen-record pick waits for its permissions, whatever an earlier
        // test left.
        PermissionsListener.setHasScreenRecordPer(false)
        val activity = startMain()
        // Drains the start made on the first main-screen resume, so the later nextStartedService
        // check reads only the restart.
        shadowOf(app).nextStartedService // the first start
        pickTapAction(activity, R.id.cardViewSingleTap, 2)
        pickTapAction(activity, R.id.cardViewDoubleTap, 9)
        // The system now reports the service running
        AppTestSupport.reportRunning(AssistiveTouchService::class.java)
        pickTapAction(activity, R.id.cardViewLongPress, 5) // screen record waits for its permissions
        // Still 1, the value held before this pick, and no service stop happens while screen
        // record waits.
        assertEquals(1, prefs.longPressMenuItemId)
        assertNull(shadowOf(app).nextStoppedService)
        answerDexter(true, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(5, prefs.longPressMenuItemId)
        // Once the pick is saved while the service is reported running, the app stops the service
        // and starts it again.
        assertEquals(AssistiveTouchService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(AssistiveTouchService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // allowed now, so Dexter answers at once; only the pick that asked is saved
        pickTapAction(activity, R.id.cardViewLongPress, 3)
        pickTapAction(activity, R.id.cardViewDoubleTap, 5)

        // Single tap is 2, double tap is 5 (screen record, now granted at once) and long press is
        // 3.
        assertEquals(2, prefs.singleTapMenuItemId)
        assertEquals(5, prefs.doubleTapMenuItemId)
        assertEquals(3, prefs.longPressMenuItemId)
        // Ids 2, 5 and 3 show on the cards as Home, Screen record and Notifications.
        assertEquals("Home", text(activity.window.decorView, R.id.txtSingleTapSelect))
        assertEquals("Screen record", text(activity.window.decorView, R.id.txtDoubleTapSelect))
        assertEquals("Notifications", text(activity.window.decorView, R.id.txtLongPressSelect))

        // a closed main screen no longer follows the picks
        val closedText = activity.findViewById<TextView>(R.id.txtSingleTapSelect)
        // Destroying the screen removes its observer, so setting id 9 afterwards leaves the old
        // text in place.
        AppTestSupport.main.pause().stop().destroy()
        SingleTapActionListener.setSelectItem(9)
        assertEquals("Home", closedText.text.toString())
    }

    @Test
    fun accessibilityGestureIsStoredOnlyWithTheAccessibilityService() {
        val activity = startMain()
        pickTapAction(activity, R.id.cardViewSingleTap, 10)
        // While the accessibility service is off, id 10 is not stored, the card keeps "Open menu"
        // (id 0), and a dialog containing txtOpen is shown.
        assertEquals(0, prefs.singleTapMenuItemId)
        assertEquals("Open menu", text(activity.window.decorView, R.id.txtSingleTapSelect))
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOpen))

        // With the service listed as enabled in secure settings, the same pick stores 10 and shows
        // "Back".
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, AccessibilityServiceAssis::class.java).flattenToString())
        pickTapAction(activity, R.id.cardViewSingleTap, 10)
        assertEquals(10, prefs.singleTapMenuItemId)
        assertEquals("Back", text(activity.window.decorView, R.id.txtSingleTapSelect))
    }

    @Test
    fun displayBarsStoreSizeAndAlphaAndTellTheService() {
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewDiplay))
        val view = shown<DisplayDialogFragment>(activity).requireView()
        touch(view.findViewById(R.id.seekBarDisplaySize), 0.58f)
        touch(view.findViewById(R.id.seekBarDisplayAlpha), 0.5f)

        // Touching at 0.58 and 0.5 of the tracks stores size 137 and alpha step 4, and both values
        // reach the service's LiveData.
        assertEquals(137, prefs.displaySize)
        assertEquals(137, AssistiveTouchDisplayListener.size.value)
        assertEquals("137", text(view, R.id.txtSize))
        assertEquals(4, prefs.displayAlpha)
        // The service receives alpha as step / 7, so step 4 gives 4/7 ≈ 0.571.
        assertEquals(4 / 7f, AssistiveTouchDisplayListener.alpha.value!!, 1e-6f)
    }

    @Test
    fun pickedIconIsStoredPublishedAndLogged() {
        // events is shared across tests, so it is cleared first; last { } then sees only this
        // test's events.
        FirebaseAnalytics.events.clear()
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewIcon))
        click(row(list(shown<EmojiDialogFragment>(activity).requireView(), R.id.recyclerViewSelectIcon), 2).findViewById(R.id.cardViewEmoji))

        // Row 2 is the third icon: it stores ic_icon2, publishes it on EmojiIconListener and logs
        // status "3".
        assertEquals(R.drawable.ic_icon2, prefs.displayIcon)
        assertEquals(R.drawable.ic_icon2, EmojiIconListener.selectItem.value!!.drawable)
        assertEquals("3", FirebaseAnalytics.events.last { it.first == "SELECT_ICON_ITEM" }.second!!.getString("status"))
    }

    @Test
    fun pickedColourIsStoredAsMenuBackground() {
        FirebaseAnalytics.events.clear()
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewBackgroundColor))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val swatches = ArrayList<View>()
        // Swatches are found by their content description, the hex string; single() fails if none
        // or more than one view matches.
        dialog.window!!.decorView.findViewsWithText(swatches, "#4CAF50", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        swatches.single().performClick()
        // The positive button confirms the picked swatch, which is then checked as the stored
        // background colour and the logged status.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(Color.parseColor("#4CAF50"), prefs.overlayBackgroundColor)
        assertEquals("#4CAF50", FirebaseAnalytics.events.last { it.first == "OVERLAY_BG_COLOR" }.second!!.getString("status"))
    }

    @Test
    fun recordSettingsPicksAreStoredCheckedAndShown() {
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewScreenRecord))
        val settings = shown<ScreenRecordSettingsFragment>(activity).requireView()
        // Each triple holds the card to open, the option position to pick and the name the card
        // should then show.
        for ((card, position, name) in listOf(Triple(R.id.cardViewResolution, 1, "720p"),
                Triple(R.id.cardViewFPS, 3, "60"), Triple(R.id.cardViewBitRate, 3, "16"))) {
            settings.findViewById<View>(card).performClick()
            idle()
            val dialog = shown<ScreenRecordSettingsDialogFragment>(activity)
            val rows = list(dialog.requireView(), R.id.recylerViewRecordItem)
            // Collects the positions whose check image is visible, scrolling each row into view
            // before it is read.
            val checked = { (0 until 4).filter { row(rows, it).findViewById<View>(R.id.imageView22).visibility == View.VISIBLE } }
            assertEquals(listOf(2), checked()) // the stored defaults 1080p / 30 / 8
            // Tapping a row moves the check at once and stores that option.
            click(row(rows, position))
            assertEquals(listOf(position), checked())
            // Closing the dialog returns to the settings screen, whose card now shows the picked
            // name.
            dialog.requireDialog().cancel()
            idle()
            assertEquals(name, text(settings.findViewById(card), R.id.txtSettingsDes))
        }
        // All three picks are stored by name.
        assertEquals(listOf("720p", "60", "16"), listOf(prefs.resolution, prefs.fps, prefs.bitrate))

        settings.findViewById<View>(R.id.switchRecordAudio).performClick()
        settings.findViewById<View>(R.id.switchHideIcon).performClick()
        // Both switches read false before the test, so one click each stores true.
        assertEquals(true, prefs.recordAudio)
        assertEquals(true, prefs.iconVisibleInvisible)
    }
}
