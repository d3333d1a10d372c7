/*
 * A dialog where the user picks which action a single tap, double tap or long press triggers,
 * chosen by the navigation argument. It shows the tap actions from CustomizeActionListProvider in
 * a two-column grid. Picking one dismisses the dialog and either saves the pick at once or goes
 * through a permission helper. Each helper registers an observer on a PermissionsListener flag and
 * then requests the permission, saving once the flag is true. Saving stores the menu id in
 * preferences, pushes it to the gesture's listener object, logs it to analytics and restarts
 * AssistiveTouchService if it is running. The lateinit fields are set in onCreateView, so no
 * helper may run before that.
 */
package com.sytavex.assistivetouch.fragment

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.adapter.SelectTapActionAdapter
import com.sytavex.assistivetouch.amplitude.AnalyticsHelper
import com.sytavex.assistivetouch.model.EnumModel
import com.sytavex.assistivetouch.model.MenuItem
import com.sytavex.assistivetouch.service.AssistiveTouchService
import com.sytavex.assistivetouch.utils.CustomizeActionListProvider
import com.sytavex.assistivetouch.utils.ItemDecoration
import com.sytavex.assistivetouch.utils.PermissionsUtil
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.utils.SystemUtils
import com.sytavex.assistivetouch.view.OverlayView
import com.sytavex.assistivetouch.viewmodel.DoubleTapActionListener
import com.sytavex.assistivetouch.viewmodel.LongPressActionListener
import com.sytavex.assistivetouch.viewmodel.PermissionsListener
import com.sytavex.assistivetouch.viewmodel.SingleTapActionListener

class SelectTapActionDialogFragment : DialogFragment() {

    private lateinit var mContext: Context
    private lateinit var systemUtils : SystemUtils
    private lateinit var selectTapActionAdapter: SelectTapActionAdapter
    private lateinit var list : List<MenuItem>
    private lateinit var selectTapMenuItemName: String
    private lateinit var sharedPreferenceController: SharedPreferenceController
    private lateinit var permissionsUtil : PermissionsUtil

    /**
     * selectTapMenuItemName should be one of "singleTapMenuItemName", "doubleTapMenuItemName" or
     * "longPressMenuItemName". Any other value leaves the title unset. A pick then saves nothing,
     * though restartService still runs.
     */
    val args : SelectTapActionDialogFragmentArgs by navArgs()

    // The dialog is built before onCreateView, so its style is set here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window background is swapped for the round_corner drawable before the dialog is
        // returned.
        dialog.window?.setBackgroundDrawableResource(R.drawable.round_corner)
        return dialog
    }

    /**
     * Results, including request code 1 from the overlay-permission screen opened in
     * restartService, go only to super; nothing here acts on them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.layout_dialog_select_tap_action, container)
        // Every helper below uses mContext, which is taken from the inflated view here.
        mContext = rootView.context
        systemUtils = SystemUtils()
        sharedPreferenceController = SharedPreferenceController(mContext)
        permissionsUtil  = PermissionsUtil(mContext)
        selectTapMenuItemName = args.selectTapMenuItemName


        val recyclerView : RecyclerView =  rootView.findViewById(R.id.recylerViewSelectTapAction)
        val txtSelectTapTitle : TextView = rootView.findViewById(R.id.txtSelectTapTitle)

        list = mutableListOf()
        list = CustomizeActionListProvider(mContext).getListTapAction()
        // The span count of 2 matches the 2 passed to ItemDecoration below.
        recyclerView.layoutManager = GridLayoutManager(context, 2)

        selectTapActionAdapter = SelectTapActionAdapter(mContext,list)
        recyclerView.adapter = selectTapActionAdapter

        // These three strings are the same ones selectTapListenerAndSharedSave checks, so the
        // title and the saved gesture always agree.
        if (args.selectTapMenuItemName == "singleTapMenuItemName")
            txtSelectTapTitle.text = getString(R.string.singletap)

        if (args.selectTapMenuItemName == "doubleTapMenuItemName")
            txtSelectTapTitle.text = getString(R.string.doubletap)

        if (args.selectTapMenuItemName == "longPressMenuItemName")
            txtSelectTapTitle.text = getString(R.string.longpress)


        // The choice depends on screen size in inches. A 4.0-inch screen gets ItemDecoration(30,
        // 30, 2, true), and a 6.1-inch screen gets the 50 values.
        if (systemUtils.getScreenSizeInches(mContext) < 4.5)
            recyclerView.addItemDecoration(ItemDecoration(30, 30 , 2, true))
        else recyclerView.addItemDecoration(ItemDecoration(50, 50, 2, true))


        // The nine enum values sent to a helper in the when are the same nine excluded by the
        // condition after it. So each pick is saved either directly or by its helper, never both.
        // A new permission-gated action must be added to both lists. Observers are tied to
        // requireActivity(), not to this dialog, so they still fire after dismiss().
        selectTapActionAdapter.listener = { menuItem ->

            dismiss()

            // Actions that need a permission are saved once the permission is granted
            when (menuItem.enumModel) {
                EnumModel.SCREENRECORDING -> { hasScreenRecordPermission(menuItem) }
                EnumModel.QRKOD -> { hasQrKodPermission(menuItem) }
                EnumModel.LOCK -> { hasLockPermissions(menuItem)}
                EnumModel.BRIGHTNES -> {hasBrightnessPermissions(menuItem)}
                EnumModel.ROTESCREEN -> {hasRoteScreenPermissions(menuItem)}
                EnumModel.SCREENSHOTS -> {hasScreenshotPermissions(menuItem)}
                EnumModel.POWER -> { hasAccesbilityPermission(menuItem) }
                EnumModel.RECENT -> { hasAccesbilityPermission(menuItem) }
                EnumModel.BACK -> { hasAccesbilityPermission(menuItem) }
                else -> {}
            }

            if (menuItem.enumModel != EnumModel.SCREENRECORDING && menuItem.enumModel != EnumModel.QRKOD
                && menuItem.enumModel != EnumModel.LOCK && menuItem.enumModel !=  EnumModel.BRIGHTNES
                && menuItem.enumModel != EnumModel.ROTESCREEN && menuItem.enumModel != EnumModel.SCREENSHOTS
                && menuItem.enumModel != EnumModel.POWER && menuItem.enumModel != EnumModel.RECENT &&
                menuItem.enumModel !=EnumModel.BACK)
                    selectTapListenerAndSharedSave(menuItem.menuId)

        }


        return rootView
    }



    private fun hasAccesbilityPermission(menuItem: MenuItem) {

        // POWER, RECENT and BACK register no observer. If the accessibility permission is not
        // already held, the pick is dropped and is not saved later.
        if (permissionsUtil.hasAccesbilityPermission())
        selectTapListenerAndSharedSave(menuItem.menuId)

    }

    private fun hasLockPermissions(menuItem: MenuItem) {

        // LiveData sends its current value to a new observer at once. If the flag already holds
        // true, the item is saved right away. It is saved once, and a later pick drops the observer.
        PermissionsListener.observeGrant(PermissionsListener.hasDeviceAdminPer, requireActivity()) {

            if (it) selectTapListenerAndSharedSave(menuItem.menuId)

        }

        // The request comes after observeGrant, so the observer is already in place when the flag
        // changes.
        permissionsUtil.hasDeviceAdminPermission()

    }

    private fun hasBrightnessPermissions(menuItem: MenuItem) {

        // This follows the same order as hasLockPermissions: observe hasBrightnessPer, then
        // request.
        PermissionsListener.observeGrant(PermissionsListener.hasBrightnessPer, requireActivity()) {

            if (it) selectTapListenerAndSharedSave(menuItem.menuId)

        }

        permissionsUtil.hasBrightnessPermissions()

    }

    private fun hasRoteScreenPermissions(menuItem: MenuItem) {

        // The same observe-then-request order is used, with the hasRoteScreenPer flag.
        PermissionsListener.observeGrant(PermissionsListener.hasRoteScreenPer, requireActivity()) {

            if (it) selectTapListenerAndSharedSave(menuItem.menuId)

        }

        permissionsUtil.hasRoteScreenPermissions()

    }

    private fun hasScreenshotPermissions(menuItem: MenuItem) {

        // The same observe-then-request order is used, with the hasScreenShotPer flag.
        PermissionsListener.observeGrant(PermissionsListener.hasScreenShotPer, requireActivity()) {

            if (it) selectTapListenerAndSharedSave(menuItem.menuId)

        }

        permissionsUtil.hasScreenshotPermissions()

    }

    private fun hasScreenRecordPermission(menuItem: MenuItem) {

        PermissionsListener.observeGrant(PermissionsListener.hasScreenRecordPer, requireActivity()) {
            if (it) {
                selectTapListenerAndSharedSave(menuItem.menuId)
                // Beyond saving, a screen-recording grant builds an OverlayView from mContext. The
                // instance is not kept.
                OverlayView(mContext)
            }
        }

        permissionsUtil.hasScreenRecordPermission()

    }

    private fun hasQrKodPermission(menuItem: MenuItem) {

        // The same observe-then-request order is used, with the hasQrCodePer flag.
        PermissionsListener.observeGrant(PermissionsListener.hasQrCodePer, requireActivity()) {

            if (it) selectTapListenerAndSharedSave(menuItem.menuId)

        }

        permissionsUtil.hasQrKodPermission()

    }

    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // This matches by class name against the running services. On newer Android,
        // getRunningServices returns only the caller's own services, which still covers
        // AssistiveTouchService.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun restartService() {


        val serviceIntent = Intent(mContext, AssistiveTouchService::class.java)


        // If the service is not running, nothing happens, so a saved pick takes effect only when
        // the service next starts.
        if (isMyServiceRunning(AssistiveTouchService::class.java)) {

            mContext.stopService(serviceIntent)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and up without overlay permission, the service stays stopped and the
                // overlay settings screen opens instead.
                if (!Settings.canDrawOverlays(mContext)) {
                    val overlayPermissionIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    startActivityForResult(overlayPermissionIntent, 1)
                }

                else{

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From API 26 a foreground start is used. Below API 23 the service is
                        // started plainly without an overlay check.
                        mContext.startForegroundService(serviceIntent)
                    } else {
                        mContext.startService(serviceIntent)
                    }
                }
            }

            else  mContext.startService(serviceIntent)

        }
    }

    private fun selectTapListenerAndSharedSave(menuId: Int) {

        // The looked-up item is used only for its menuId in the analytics call, which is the same
        // id passed in.
        val menuItem = CustomizeActionListProvider(mContext).getListTapActionMenuItemByMenuItemId(menuId)

        // For example, with "doubleTapMenuItemName" and id 7, only the second block runs. It calls
        // setDoubleTapMenuItemId(7) and DoubleTapActionListener.setSelectItem(7), then logs
        // "DOUBLE-TAP" with "7".
        if (selectTapMenuItemName == "singleTapMenuItemName") {

            sharedPreferenceController.setSingleTapMenuItemId(menuId)
            SingleTapActionListener.setSelectItem(menuId)

            AnalyticsHelper.getInstance(mContext).logSelectTapAction("SINGLE-TAP", menuItem.menuId.toString())
        }

        if (selectTapMenuItemName == "doubleTapMenuItemName") {

            sharedPreferenceController.setDoubleTapMenuItemId(menuId)
            DoubleTapActionListener.setSelectItem(menuId)

            AnalyticsHelper.getInstance(mContext).logSelectTapAction("DOUBLE-TAP", menuItem.menuId.toString())
        }

        if (selectTapMenuItemName == "longPressMenuItemName") {

            sharedPreferenceController.setLongPressMenuItemId(menuId)
            LongPressActionListener.setSelectItem(menuId)

            AnalyticsHelper.getInstance(mContext).logSelectTapAction("LONG_PRESS", menuItem.menuId.toString())

        }

        // Once the choice is saved, a running service restarts with it
        restartService()

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This replaces the SystemUtils made in onCreateView, which stays unused.
        systemUtils = SystemUtils()

        val displayMetrics: DisplayMetrics? = systemUtils.getScreenSize(mContext)

        // The !! throws if getScreenSize returns null.
        val width = displayMetrics!!.widthPixels

        val height = displayMetrics.heightPixels

        // Screens under 1500 px tall get 80% of the height, and taller ones 70%; width is always
        // 90%. For example, 720x1280 gives 648x1024, and 1080x2340 gives 972x1638.
        if (height < 1500) dialog?.window?.setLayout(
            (width * 0.9).toInt(),
            (height * 0.8).toInt()
        )

        else dialog?.window?.setLayout(
            (width * 0.9).toInt(),
            (height * 0.7).toInt()
        )
    }



}
