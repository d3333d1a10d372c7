package com.sytavex.assistivetouch

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.DialogInterface
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.karumi.dexter.DexterActivity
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J5–J9 and J12: the customisation screens reached from the main screen's cards. */
@RunWith(RobolectricTestRunner::class)
class CustomisationTest {

    private val prefs get() = SharedPreferenceController(app)

    private fun list(root: View, id: Int) = root.findViewById<RecyclerView>(id)

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun storedSlots() = Gson().fromJson(prefs.customList, Array<Int>::class.java).toList()

    private fun openSlotPicker(activity: MainActivity, slot: Int): RecyclerView {
        click(activity.findViewById(R.id.cardViewCustomizeMenu))
        click(row(slotList(activity), slot).findViewById(R.id.cardView))
        return list(shown<SelectionActionMenuFragment>(activity).requireView(), R.id.recyclerViewSelectionAction)
    }

    private fun slotList(activity: MainActivity) =
        list(shown<CustomMenuFragment>(activity).requireView(), R.id.recylerView)

    /** Opens the gesture picker from [card] and taps the action with id [actionId]. */
    private fun pickTapAction(activity: MainActivity, card: Int, actionId: Int) {
        click(activity.findViewById(card))
        click(row(list(shown<SelectTapActionDialogFragment>(activity).requireView(), R.id.recylerViewSelectTapAction),
            actionId).findViewById(R.id.cardViewSelectionItem))
    }

    @Test
    fun customMenuSlotTakesThePickedActionAndIsSaved() {
        val activity = startMain()
        click(row(openSlotPicker(activity, 0), EnumModel.HOME.ordinal).findViewById(R.id.cardViewSelectionItem))

        assertEquals(EnumModel.HOME.ordinal, storedSlots()[0])
        assertEquals(9, storedSlots().size)
        assertEquals("Home", text(row(slotList(activity), 0), R.id.textView))
    }

    @Test
    fun gatedMenuPickIsWrittenOnlyOnceItsPermissionIsGranted() {
        PermissionsListener.setHasQrCodePer(false)
        val activity = startMain()
        click(row(openSlotPicker(activity, 1), EnumModel.QRKOD.ordinal).findViewById(R.id.cardViewSelectionItem))
        assertEquals(EnumModel.HOME.ordinal, storedSlots()[1]) // still the default
        assertEquals("Home", text(row(slotList(activity), 1), R.id.textView))

        // Dexter asks for the camera; granting it turns the flag true
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, ask.component!!.className)
        Robolectric.buildActivity(DexterActivity::class.java, ask).setup()
        idle()

        assertEquals(EnumModel.QRKOD.ordinal, storedSlots()[1])
        assertEquals("QR code", text(row(slotList(activity), 1), R.id.textView))
    }

    @Test
    fun gesturePicksAreStoredShownAndRestartARunningService() {
        val activity = startMain()
        shadowOf(app).nextStartedService // the first start
        pickTapAction(activity, R.id.cardViewSingleTap, 2)
        pickTapAction(activity, R.id.cardViewDoubleTap, 9)
        // The system now reports the service running
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, AssistiveTouchService::class.java) }))
        pickTapAction(activity, R.id.cardViewLongPress, 3)

        assertEquals(2, prefs.singleTapMenuItemId)
        assertEquals(9, prefs.doubleTapMenuItemId)
        assertEquals(3, prefs.longPressMenuItemId)
        assertEquals("Home", text(activity.window.decorView, R.id.txtSingleTapSelect))
        assertEquals("Wi-Fi", text(activity.window.decorView, R.id.txtDoubleTapSelect))
        assertEquals("Notifications", text(activity.window.decorView, R.id.txtLongPressSelect))
        assertEquals(AssistiveTouchService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(AssistiveTouchService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun accessibilityGestureIsStoredOnlyWithTheAccessibilityService() {
        val activity = startMain()
        pickTapAction(activity, R.id.cardViewSingleTap, 10)
        assertEquals(0, prefs.singleTapMenuItemId)
        assertEquals("Open menu", text(activity.window.decorView, R.id.txtSingleTapSelect))
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOpen))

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
        view.findViewById<SeekBar>(R.id.seekBarDisplaySize).progress = 87
        view.findViewById<SeekBar>(R.id.seekBarDisplayAlpha).progress = 3

        assertEquals(137, prefs.displaySize)
        assertEquals(137, AssistiveTouchDisplayListener.size.value)
        assertEquals("137", text(view, R.id.txtSize))
        assertEquals(4, prefs.displayAlpha)
        assertEquals(4 / 7f, AssistiveTouchDisplayListener.alpha.value!!, 1e-6f)
    }

    @Test
    fun pickedIconIsStoredPublishedAndLogged() {
        FirebaseAnalytics.events.clear()
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewIcon))
        click(row(list(shown<EmojiDialogFragment>(activity).requireView(), R.id.recyclerViewSelectIcon), 2).findViewById(R.id.cardViewEmoji))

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
        dialog.window!!.decorView.findViewsWithText(swatches, "#4CAF50", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        swatches.single().performClick()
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
        for ((card, position, name) in listOf(Triple(R.id.cardViewResolution, 1, "720p"),
                Triple(R.id.cardViewFPS, 3, "60"), Triple(R.id.cardViewBitRate, 3, "16"))) {
            settings.findViewById<View>(card).performClick()
            idle()
            val dialog = shown<ScreenRecordSettingsDialogFragment>(activity)
            val rows = list(dialog.requireView(), R.id.recylerViewRecordItem)
            val checked = { (0 until 4).filter { row(rows, it).findViewById<View>(R.id.imageView22).visibility == View.VISIBLE } }
            assertEquals(listOf(2), checked()) // the stored defaults 1080p / 30 / 8
            click(row(rows, position))
            assertEquals(listOf(position), checked())
            dialog.requireDialog().cancel()
            idle()
            assertEquals(name, text(settings.findViewById(card), R.id.txtSettingsDes))
        }
        assertEquals(listOf("720p", "60", "16"), listOf(prefs.resolution, prefs.fps, prefs.bitrate))

        settings.findViewById<View>(R.id.switchRecordAudio).performClick()
        settings.findViewById<View>(R.id.switchHideIcon).performClick()
        assertEquals(true, prefs.recordAudıo)
        assertEquals(true, prefs.iconVisibleInvisible)
    }
}
