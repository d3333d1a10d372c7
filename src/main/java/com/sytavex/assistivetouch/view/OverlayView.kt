/*
 * Renders the floating menu's content: a 3-column grid of action slots, and a brightness panel
 * that takes the grid's place. The slot list is loaded once from preferences, falling back to the
 * default nine. Clicks go through onMenuItemClick to the init* actions. Actions that open
 * something or run a global action first close the menu through DismissAlertListener. They then
 * call a system API, ask the accessibility service, or start a settings screen or activity in a
 * new task. When a permission or the service is missing, the matching settings screen opens
 * instead, and toggles redraw only the tapped slot's icon.
 */
package com.sytavex.assistivetouch.view

import android.accessibilityservice.AccessibilityService
import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.AlarmClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.recyclerview.widget.GridLayoutManager

import com.sytavex.assistivetouch.activity.AllAppActivity
import com.sytavex.assistivetouch.activity.QRKodScannerActivity
import com.sytavex.assistivetouch.activity.ScreenRecordActivity
import com.sytavex.assistivetouch.activity.ScreenshotActivity
import com.sytavex.assistivetouch.adapter.OverlayViewAdapter
import com.sytavex.assistivetouch.amplitude.AnalyticsHelper
import com.sytavex.assistivetouch.databinding.LayoutCustomRatingbarOverlayviewBinding
import com.sytavex.assistivetouch.databinding.LayoutOverlayMenuBinding
import com.sytavex.assistivetouch.model.EnumModel
import com.sytavex.assistivetouch.model.MenuItem
import com.sytavex.assistivetouch.receiver.MyAdminReceiver
import com.sytavex.assistivetouch.service.AccessibilityServiceAssis
import com.sytavex.assistivetouch.service.AssistiveTouchService
import com.sytavex.assistivetouch.utils.CustomizeActionListProvider
import com.sytavex.assistivetouch.utils.PermissionsUtil
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.utils.SystemUtils
import com.sytavex.assistivetouch.utils.Utils
import com.sytavex.assistivetouch.viewmodel.DismissAlertListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The overlay menu: the stored 9-slot grid on the chosen background colour, and the brightness
 * panel. The init* members are the actions, shared with the icon's tap gestures.
 */
class OverlayView(context: Context) : FrameLayout(context) {

    /**
     * Inflated with attachToParent set to true, so the layout is already a child of this
     * FrameLayout.
     */
    private val overlayMenuBinding = LayoutOverlayMenuBinding.inflate(LayoutInflater.from(context), this, true)
    private val sharedPreferenceController = SharedPreferenceController(context)
    private val permissionsUtil = PermissionsUtil(context)
    private val systemUtils = SystemUtils()
    /**
     * Assigned in init; its changeIcon redraws one slot after a toggle.
     */
    private val overlayViewAdapter: OverlayViewAdapter

    init {
        val listJson = sharedPreferenceController.customList
        // A missing or blank stored value means no custom layout was saved, so the default
        // ordinals are used; otherwise the stored JSON array of EnumModel ordinals is parsed.
        val list: List<Int> = if (listJson != null && listJson.isNotBlank()) {
            Gson().fromJson(listJson, object : TypeToken<ArrayList<Int>>() {}.type)
        } else {
            CustomizeActionListProvider(context).returnListCustomizeMenu()
        }
        // The adapter passes back the grid position of each click, so toggle handlers can redraw
        // just that cell.
        overlayViewAdapter = OverlayViewAdapter(context, list) { menuItem, position ->
            onMenuItemClick(menuItem, position)
        }
        // Three columns, so the nine default slots form a 3x3 grid.
        overlayMenuBinding.customOverlaymainView.recylerviewOverlay.layoutManager = GridLayoutManager(context, 3)
        overlayMenuBinding.customOverlaymainView.recylerviewOverlay.adapter = overlayViewAdapter

        // The chosen colour tints the layout's background shape, or fills it when there is none
        val color = sharedPreferenceController.overlayBackgroundColor
        val background = overlayMenuBinding.mainOverlayConstraint.background
        // mutate() gives this view its own copy of the drawable's state, so the tint does not
        // spread to other views that use the same drawable resource.
        if (background != null) background.mutate().setTint(color)
        else overlayMenuBinding.mainOverlayConstraint.setBackgroundColor(color)

        // Brightness panel: 0..255 written to the system setting, back returns to the grid
        val brightness = overlayMenuBinding.customViewBrightness
        // Writes on every progress change, including while dragging; without WRITE_SETTINGS the
        // moves are ignored. Setting the progress in showBrightness also fires this listener,
        // which writes back the same value.
        brightness.seekBarBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (permissionsUtil.canWrite()) {
                    Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Back swaps the panel for the grid without closing the menu.
        brightness.iconBack.setOnClickListener { showMenu() }
    }

    /**
     * Logs the tapped item's menuId, then dispatches on its enum. APPDRAWER and FAVORITE both open
     * the app drawer, and NONE falls through to the empty else.
     */
    private fun onMenuItemClick(menuItem: MenuItem, position: Int) {
        AnalyticsHelper.getInstance(context).logOverlayClickItem(menuItem.menuId.toString())
        when (menuItem.enumModel) {
            EnumModel.HOME -> initHome()
            EnumModel.RECENT -> initRecent()
            EnumModel.BACK -> initBack()
            EnumModel.NOTIFICATION -> initNotification()
            EnumModel.APPDRAWER, EnumModel.FAVORITE -> initAppDrawer()
            EnumModel.SCREENSHOTS -> initScreenshots()
            EnumModel.SCREENRECORDING -> initScreenRecord()
            EnumModel.POWER -> initPower()
            EnumModel.LOCK -> initLock()
            EnumModel.DEVICE -> startSettings(Settings.ACTION_SETTINGS)
            EnumModel.LOCATION -> initLocation()
            EnumModel.WIFI -> initWifi()
            EnumModel.AIRPLANE -> initAirPlane()
            EnumModel.BLUETOOTH -> initBluetooth(position)
            // The icon changes only when the toggle ran; a false result means the write-settings
            // screen opened instead.
            EnumModel.ROTESCREEN -> if (initAutoRotate()) overlayViewAdapter.changeIcon(position, Utils.isRotateScreen())
            EnumModel.CLEAN -> startSettings(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
            EnumModel.FLASHLIGHT -> initFlash(position)
            EnumModel.DATA -> initData()
            EnumModel.SOUNDMODE -> initSoundMode()
            EnumModel.VOLUME -> initVolume()
            EnumModel.BRIGHTNES -> showBrightness()
            EnumModel.QRKOD -> initQrKod()
            EnumModel.NFC -> initNFC()
            EnumModel.ALARM -> initAlarm()
            EnumModel.OPENMENU -> showMenu()
            else -> {}
        }
    }

    // Closes the service's menu dialog
    private fun dismissMenu() {
        DismissAlertListener.isClick.value = true
    }

    // The context may be the service, so the activity gets its own task
    private fun start(intent: Intent) {
        dismissMenu()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun startSettings(action: String) = start(Intent(action))

    private fun startActivityClass(cls: Class<*>) = start(Intent(context, cls))

    // Global actions run on the accessibility service; while it is off its settings screen opens
    private fun globalAction(action: Int) {
        dismissMenu()
        val service = AccessibilityServiceAssis.instance
        if (service != null) service.performGlobalAction(action)
        else startSettings(Settings.ACTION_ACCESSIBILITY_SETTINGS)
    }

    private fun showMenu() {
        overlayMenuBinding.customViewBrightness.root.visibility = View.GONE
        overlayMenuBinding.customOverlaymainView.root.visibility = View.VISIBLE
    }

    private fun showBrightness() {
        // Without WRITE_SETTINGS the panel is never shown; the permission screen opens instead,
        // and startSettings also closes the menu.
        if (!permissionsUtil.canWrite()) {
            startSettings(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            return
        }
        // The slider starts at the current system brightness, or at 125 when the setting cannot be
        // read.
        overlayMenuBinding.customViewBrightness.seekBarBrightness.progress =
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 125)
        overlayMenuBinding.customOverlaymainView.root.visibility = View.GONE
        overlayMenuBinding.customViewBrightness.root.visibility = View.VISIBLE
    }

    private fun initBluetooth(position: Int) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // enable/disable return false where the system does not allow it; the settings open then
        val done = adapter != null && if (adapter.isEnabled) adapter.disable() else adapter.enable()
        if (done) overlayViewAdapter.changeIcon(position, Utils.isBluetooth())
        else startSettings(Settings.ACTION_BLUETOOTH_SETTINGS)
    }

    private fun initFlash(position: Int) {
        // The new state is the inverse of the flag recorded in Utils, not of the torch itself.
        val on = !Utils.isFlash()
        if (on) systemUtils.turnFlashlightOn(context) else systemUtils.turnFlashlightOff(context)
        Utils.setFlash(on)
        // The service keeps its own flag for its flashlight tap action
        (context as? AssistiveTouchService)?.setFlash(on)
        overlayViewAdapter.changeIcon(position, on)
    }

    // Normal -> vibrate -> silent -> normal; silent needs Do Not Disturb access from N on
    private fun initSoundMode() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Any other mode, which is silent, goes back to normal.
        val next = when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> AudioManager.RINGER_MODE_VIBRATE
            AudioManager.RINGER_MODE_VIBRATE -> AudioManager.RINGER_MODE_SILENT
            else -> AudioManager.RINGER_MODE_NORMAL
        }
        try {
            // If the change is refused, the ringer mode stays as it was and the Do Not Disturb
            // access screen opens.
            audioManager.ringerMode = next
        } catch (e: SecurityException) {
            startSettings(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
        }
    }

    fun initHome() = globalAction(AccessibilityService.GLOBAL_ACTION_HOME)

    fun initBack() = globalAction(AccessibilityService.GLOBAL_ACTION_BACK)

    fun initRecent() = globalAction(AccessibilityService.GLOBAL_ACTION_RECENTS)

    fun initNotification() = globalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS)

    fun initPower() = globalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG)

    fun initLock() {
        dismissMenu()
        val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val admin = ComponentName(context, MyAdminReceiver::class.java)
        // lockNow works only while MyAdminReceiver is an active admin, so this check comes first.
        if (devicePolicyManager.isAdminActive(admin)) {
            devicePolicyManager.lockNow()
        } else {
            // The system screen that makes the receiver an admin
            start(Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin))
        }
    }

    fun initScreenshots() = startActivityClass(ScreenshotActivity::class.java)

    fun initScreenRecord() = startActivityClass(ScreenRecordActivity::class.java)

    fun initQrKod() = startActivityClass(QRKodScannerActivity::class.java)

    fun initAppDrawer() = startActivityClass(AllAppActivity::class.java)

    fun initLocation() = startSettings(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    fun initAirPlane() = startSettings(Settings.ACTION_AIRPLANE_MODE_SETTINGS)

    fun initNFC() = startSettings(Settings.ACTION_NFC_SETTINGS)

    fun initAlarm() = startSettings(AlarmClock.ACTION_SHOW_ALARMS)

    /**
     * From Android 10 on, a settings panel opens over the current app; before that, the full Wi-Fi
     * settings screen opens.
     */
    fun initWifi() = startSettings(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Settings.Panel.ACTION_WIFI
        else Settings.ACTION_WIFI_SETTINGS
    )

    /**
     * Same split as initWifi: the internet connectivity panel from Android 10 on, and the data
     * roaming settings before that.
     */
    fun initData() = startSettings(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Settings.Panel.ACTION_INTERNET_CONNECTIVITY
        else Settings.ACTION_DATA_ROAMING_SETTINGS
    )

    fun initVolume() {
        dismissMenu()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // ADJUST_SAME with FLAG_SHOW_UI leaves the level unchanged and only shows the system
        // volume slider for the media stream.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI)
    }

    /**
     * Toggles auto-rotation. Returns false when WRITE_SETTINGS is missing and its screen opens.
     */
    fun initAutoRotate(): Boolean {
        if (!permissionsUtil.canWrite()) {
            startSettings(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            return false
        }
        val resolver = context.contentResolver
        // Reads the live system value rather than the Utils flag, then writes the opposite: 1
        // becomes 0 and 0 becomes 1.
        val on = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, if (on) 0 else 1)
        // Keeps the Utils flag in step, so the icon redrawn by the caller shows the new state.
        Utils.setRotateScreen(!on)
        return true
    }

    /**
     * Rating dialog: any rating is logged; 4 stars and up open the store page.
     */
    fun createEnjoyDialog() {
        val dialog = Dialog(context)
        val ratingBinding = LayoutCustomRatingbarOverlayviewBinding.inflate(LayoutInflater.from(context))
        // requestWindowFeature must be called before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(ratingBinding.root)
        // The window background is transparent, so only the layout's own shape shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ratingBinding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            AnalyticsHelper.getInstance(context).logRatingBarPoints(rating.toString())
            // E.g. 4.0 or 4.5 opens the store page, while 3.5 is only logged; after any change the
            // dialog closes.
            if (rating >= 4) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                )
                // Needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            dialog.dismiss()
        }
        ratingBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
