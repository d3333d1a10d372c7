/*
 * Checks and requests the runtime and special permissions that the app's features need, and
 * reports the outcomes through PermissionsListener setters. Runtime permissions go through Dexter
 * listeners, and each rationale callback continues the request at once. Special access (write
 * settings, accessibility service, device admin) is read from Settings or DevicePolicyManager.
 * When that access is missing, the user is sent to the matching system screen, sometimes through
 * an in-app dialog first and with a guide popup activity started shortly after. Setters run from
 * async callbacks, and a settings-screen detour reports nothing, so callers must run the check
 * again when the user comes back.
 */
package com.sytavex.assistivetouch.utils

import android.Manifest
import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.activity.AccessibilityServiceShowPopUpActivity
import com.sytavex.assistivetouch.activity.DisplayOverShowPopUpActivity
import com.sytavex.assistivetouch.amplitude.AnalyticsHelper
import com.sytavex.assistivetouch.receiver.MyAdminReceiver
import com.sytavex.assistivetouch.service.AccessibilityServiceAssis
import com.sytavex.assistivetouch.viewmodel.PermissionsListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mContext is used for every settings lookup, Dexter request, dialog and activity start; Dialog
 * windows built from it need a context that can host windows, such as an Activity.
 */
class PermissionsUtil(private var mContext: Context) {
    /**
     * On API 23 and above this opens the write-settings screen and starts
     * DisplayOverShowPopUpActivity 200 ms later; below API 23 it does nothing. It reports no
     * result, so the outcome is only known by calling canWrite again later.
     */
    private fun allowWritePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            mContext.startActivity(intent)
            // Show the guide popup on top of the settings screen once it has opened
            GlobalScope.launch {
                // A fixed wait, not a signal that the settings screen is actually on top.
                delay(200)

                val guidePopUpIntent = Intent(mContext, DisplayOverShowPopUpActivity::class.java)
                mContext.startActivity(guidePopUpIntent)
            }
        }
    }

    /**
     * Explains why accessibility access is needed. Open dismisses the dialog, opens the
     * accessibility settings and starts the guide popup after 500 ms; Cancel only dismisses it.
     * Neither button reports a result.
     */
    private fun showGoToAccessibilityPermisssionDilaog() {

        var dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.layout_alertdialog_accessibilitysettings)

        // Copies the dialog's current window attributes and then overrides size and gravity, so
        // the dialog spans the screen width and is centred; the transparent background lets the
        // layout's own shape show.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes = layoutParams

        val textOpen = dialog.findViewById<TextView>(R.id.txtOpen)
        val textCancel = dialog.findViewById<TextView>(R.id.txtCancel)

        dialog.show()

        // Listeners set after show() still work, because clicks can only arrive once the dialog is
        // visible.
        textOpen.setOnClickListener {

            dialog.dismiss()
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            mContext.startActivity(intent)
            // Show the guide popup on top of the accessibility settings once it has opened
            GlobalScope.launch {
                delay(500)
                val guidePopUpIntent = Intent(mContext, AccessibilityServiceShowPopUpActivity::class.java)
                mContext.startActivity(guidePopUpIntent)
            }

        }

        textCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * On API 23 and above the special write-settings grant is read through
     * Settings.System.canWrite; below that, the manifest permission check decides.
     */
    fun canWrite(): Boolean {
        var canWriteSettings: Boolean = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canWriteSettings = Settings.System.canWrite(mContext)

        } else {
            canWriteSettings = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_SETTINGS) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        return canWriteSettings;
    }

    /**
     * Returns true only when the global accessibility switch is 1 and AccessibilityServiceAssis is
     * in the enabled-services list. Otherwise it shows the go-to-settings dialog as a side effect
     * and returns false, so it is not a silent check.
     */
    fun hasAccesbilityPermission(): Boolean {

        var accessibilityEnabled: Int = 0
        var isEnabled = false
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                mContext.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED

            )
        } catch (e: Settings.SettingNotFoundException) {
            // The exception is swallowed, so a missing setting leaves accessibilityEnabled at 0
            // and the service counts as disabled.
            e.toString()
        }
        if (accessibilityEnabled == 1) {
            val settingValue = Settings.Secure.getString(
                mContext.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES

            )
            val serviceComponent = ComponentName(mContext.applicationContext, AccessibilityServiceAssis::class.java)
            settingValue?.let {
                // ENABLED_ACCESSIBILITY_SERVICES is a colon-separated list of flattened
                // "package/class" names. A substring match on our entry is enough, and a null list
                // leaves isEnabled false.
                isEnabled = settingValue.contains(serviceComponent.flattenToString())
            };
        }
        if (!isEnabled) {
            showGoToAccessibilityPermisssionDilaog()
            return false;
        }
        return true;
    }

    /**
     * Two stages: the storage runtime permission first, then write-settings access. True is
     * reported only when both are held at call time; if write access is missing the user is sent
     * to settings and nothing is reported, and a denial reports nothing either.
     */
    fun hasBrightnessPermissions() {
        Dexter.withContext(mContext)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    if (!canWrite()) {
                        allowWritePermission()
                    } else {
                        PermissionsListener.setHasBrightnessPer(true)
                    }
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                }

                // Continuing straight away skips any rationale UI and goes back to the system
                // prompt; the same pattern is used in every Dexter listener here.
                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    if (token != null) {
                        token.continuePermissionRequest()
                    }
                }
            }).check()
    }

    /**
     * If the receiver is already an active admin, this shows a toast, reports true and logs "TRUE"
     * to analytics. Otherwise it shows a dialog whose Open button starts the system
     * add-device-admin screen; that path reports no result, so the check has to run again
     * afterwards.
     */
    fun hasDeviceAdminPermission() {
        val mDevicePolicyManager =
            mContext.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager;
        // The same component is both the key for isAdminActive and the EXTRA_DEVICE_ADMIN extra,
        // so the system is asked to activate exactly the receiver that was checked.
        val mAdminName = ComponentName(mContext, MyAdminReceiver::class.java);
        if (mDevicePolicyManager.isAdminActive(mAdminName)) {
            Toast.makeText(mContext, R.string.toast_message_uninstall_app, Toast.LENGTH_SHORT)
                .show();
            PermissionsListener.setHasDeviceAdminPer(true)
            AnalyticsHelper.getInstance(mContext)
                .logDeviceAdminPermissions("TRUE")
        } else {
            var dialog = Dialog(mContext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.layout_alertdilaog_locksettings)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.attributes = layoutParams

            val textOpen = dialog.findViewById<TextView>(R.id.txtOpenLock)
            val textCancel = dialog.findViewById<TextView>(R.id.txtCancelLock)

            textOpen.setOnClickListener {
                dialog.dismiss()
                val addDeviceAdminIntent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                addDeviceAdminIntent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mAdminName)
                mContext.startActivity(addDeviceAdminIntent)
            }

            textCancel.setOnClickListener {

                dialog.dismiss()
            }

            dialog.show()
        }

    }


    /**
     * Reports true or false straight from Dexter's callbacks, so a permanently denied camera
     * permission also ends as false.
     */
    fun hasQrKodPermission() {
        Dexter.withContext(mContext)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    PermissionsListener.setHasQrCodePer(true)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    PermissionsListener.setHasQrCodePer(false)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    if (token != null) {
                        token.continuePermissionRequest()
                    }
                }
            }).check()
    }

    /**
     * Needs only write-settings access; true is reported when it is already held, otherwise the
     * user is sent to the settings screen and nothing is reported.
     */
    fun hasRoteScreenPermissions() {
        if (!canWrite()) {
            allowWritePermission()
        } else {
            PermissionsListener.setHasRoteScreenPer(true)
        }
    }

    /**
     * Both RECORD_AUDIO and WRITE_EXTERNAL_STORAGE must be granted; a partial grant, a full denial
     * or a null report leaves the setter uncalled.
     */
    fun hasScreenRecordPermission() {
        Dexter.withContext(mContext)
            .withPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    if (token != null) {
                        token.continuePermissionRequest()
                    }
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null) {
                        if (report.areAllPermissionsGranted())
                            PermissionsListener.setHasScreenRecordPer(true)

                    }
                }


            }).check()

    }

    /**
     * From API 28 the accessibility service is needed in addition to storage access. Example: on
     * API 30 with storage granted but the service off, hasAccesbilityPermission shows its dialog
     * and returns false, and setHasScreenShotPer is never called. Below API 28 the storage
     * permissions alone report true.
     */
    fun hasScreenshotPermissions() {

        Dexter.withContext(mContext).withPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).withListener(
            object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    if (token != null) {
                        token.continuePermissionRequest()
                    }
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                    if (report != null) {
                        if (report.areAllPermissionsGranted()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                if (hasAccesbilityPermission()) {

                                    PermissionsListener.setHasScreenShotPer(true)
                                }
                            } else {
                                PermissionsListener.setHasScreenShotPer(true)
                            }
                        }
                    }
                }

            }
        ).check()

    }


    /**
     * Needs only READ_EXTERNAL_STORAGE and reports both grant (true) and denial (false).
     */
    fun hasShowScreenRecordListPermission() {
        Dexter.withContext(mContext)
            .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    PermissionsListener.setHasShowScreenRecordListPer(true)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    PermissionsListener.setHasShowScreenRecordListPer(false)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    if (token != null) {
                        token.continuePermissionRequest()
                    }
                }
            }).check()
    }


    /**
     * Same check as hasAccesbilityPermission but for any service class T and with no dialog.
     * reified lets T::class.java build the component name. Because it is a member extension, a
     * call needs both a PermissionsUtil and a Context receiver in scope, e.g. with(util) {
     * ctx.isAccessibilityEnabled<AccessibilityServiceAssis>() }.
     */
    inline fun <reified T : Any> Context.isAccessibilityEnabled(): Boolean {

        var accessibilityEnabled: Int = 0
        var isEnabled = false
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED

            )
        } catch (e: Settings.SettingNotFoundException) {
            e.toString()
        }
        if (accessibilityEnabled == 1) {
            val serviceComponent = ComponentName(applicationContext, T::class.java)
            val settingValue = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            settingValue?.let {
                isEnabled = settingValue.contains(serviceComponent.flattenToString())
            }
        }

        return isEnabled
    }

}
