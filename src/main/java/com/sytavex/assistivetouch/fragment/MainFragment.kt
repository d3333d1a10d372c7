/*
 * Runs the main settings screen: it wires each card to navigation, dialogs, sharing or analytics,
 * and a switch turns the overlay service on and off. Setup follows the lifecycle: onCreateView
 * builds the binding, the context and the preference helpers, and onViewCreated and onResume then
 * use them without checks. The service starts only when overlay drawing is allowed. Otherwise the
 * system overlay-permission screen opens with request code 1, and onActivityResult starts the
 * service once the user returns with permission granted. Ads load only while the premium flag in
 * preferences is false, and saved tap-action ids flow from preferences into the three listener
 * objects, whose observers copy the matching menu text into the labels.
 */
package com.sytavex.assistivetouch.fragment

import admost.sdk.AdMostInterstitial
import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostViewListener
import android.app.ActivityManager
import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.activity.DisplayOverShowPopUpActivity
import com.sytavex.assistivetouch.ads.AdmostAdManager
import com.sytavex.assistivetouch.amplitude.AnalyticsHelper
import com.sytavex.assistivetouch.databinding.FragmentMainBinding
import com.sytavex.assistivetouch.receiver.MyAdminReceiver
import com.sytavex.assistivetouch.service.AssistiveTouchService
import com.sytavex.assistivetouch.utils.CustomizeActionListProvider
import com.sytavex.assistivetouch.utils.PermissionsUtil
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.utils.navigateToDir
import com.sytavex.assistivetouch.view.OverlayView
import com.sytavex.assistivetouch.viewmodel.DoubleTapActionListener
import com.sytavex.assistivetouch.viewmodel.LongPressActionListener
import com.sytavex.assistivetouch.viewmodel.SingleTapActionListener
import com.github.dhaval2404.colorpicker.MaterialColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.github.dhaval2404.colorpicker.model.ColorSwatch
import com.github.dhaval2404.colorpicker.util.setVisibility
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The binding and helpers are lateinit fields, so every member that touches them must run after
 * onCreateView has assigned them.
 */
class MainFragment : Fragment() {
    private lateinit var deviceAdminReceiver: ComponentName
    private lateinit var devicePolicyManager: DevicePolicyManager
    /**
     * Only the uninstall card's click listener sets this, from isAdminActive. On the first
     * creation of the view it is therefore false, and onCreateView leaves the uninstall card with
     * its layout visibility.
     */
    private var isDeviceAdminPermissions: Boolean = false
    lateinit var mInflateAssistiveTouchView: View
    private lateinit var mainFragmentBinding: FragmentMainBinding
    private lateinit var sharedPreferenceController: SharedPreferenceController
    private lateinit var customizeActionListProvider: CustomizeActionListProvider
    private lateinit var permissionsUtil: PermissionsUtil
    /**
     * Holds the last JSON text that getSharedList read from preferences; null or blank means no
     * saved menu list.
     */
    private var listJson: String? = null
    private lateinit var mContext: Context
    /**
     * Holds the ids of the customize-menu items, loaded in onViewCreated from the saved JSON or
     * from the provider's defaults.
     */
    private lateinit var list: MutableList<Int>

    /**
     * getBanner rebuilds this native ad view and destroys the previous one before each rebuild.
     */
    var nativeBanner: AdMostView? = null
    /**
     * Created lazily by the first showInterstitialAd call for a non-premium user and reused after
     * that.
     */
    var interstitial: AdMostInterstitial? = null

    private var bannerAdView: View? = null
    /**
     * Works as a toggle despite its name: a running service is only stopped, and a stopped one is
     * started if overlay drawing is allowed. Below Android M overlay permission is not checked at
     * runtime, so the service starts directly. From O the foreground variant is used, which
     * obliges the service to call startForeground shortly after starting.
     */
    private fun checkAndRestartService() {
        val intent = Intent(activity, AssistiveTouchService::class.java)
        if (isMyServiceRunning(AssistiveTouchService::class.java)) {
            mContext.stopService(intent)
        } else {
            // Eğer servis çalışmıyorsa, yeniden başlat
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.M) {
                val canDrawOverlays = Settings.canDrawOverlays(mContext)
                if (canDrawOverlays) {
                    // Servisi başlat
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        mContext.startForegroundService(intent)
                    } else {
                        mContext.startService(intent)
                    }
                } else {
                    val permissionIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    // Request code 1 links this launch to the branch in onActivityResult that
                    // starts the service once permission is granted.
                    startActivityForResult(permissionIntent, 1)

                    // The coroutine waits half a second, so the popup activity is started after
                    // the system settings screen launched just before it.
                    GlobalScope.launch {
                        delay(500L)
                        // Popup etkinliğini başlat
                        mContext.startActivity(
                            Intent(mContext, DisplayOverShowPopUpActivity::class.java)
                        )
                    }

                }
            } else {
                // SDK versiyonu daha düşük olduğunda
                mContext.startService(intent)
            }
        }
    }



    /**
     * Builds a mailto view intent with the support address, a subject from resources and an empty
     * body, so only mail handlers match.
     */
    private fun feedback() {

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))

        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("support@app.example")
        )

        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(R.string.feedback_email_title_text)
        )

        intent.putExtra(Intent.EXTRA_TEXT, "")
        // NEW_TASK starts the mail app in its own task instead of on this activity's stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        this.startActivity(
            intent
        )
    }

    /**
     * Maps the views of the custom native layout to the ad fields through AdMostViewBinder, then
     * creates and loads a new AdMostView. The listener swaps the ad into bannerView on success and
     * hides the container on failure.
     */
    private fun getBanner() {
        val adMostViewBinder = AdMostViewBinder.Builder(R.layout.custom_layout_native_190)
            .titleId(R.id.ad_headline)
            .textId(R.id.ad_body)
            .callToActionId(R.id.ad_call_to_action)
            .iconImageId(R.id.ad_app_icon)
            .mainImageId(R.id.ad_image)
            .backImageId(R.id.ad_back)
            .attributionId(R.id.ad_attribution)
            .privacyIconId(R.id.ad_privacy_icon)
            .isRoundedMode(false)
            .isFixed(false)
            .build()

        // The old AdMostView is destroyed first because onResume calls this on every resume for
        // non-premium users, and each call replaces the field.
        nativeBanner?.destroy()
        val nativeBannerZoneId = "YOUR_ADMOST_NATIVE_BANNER_ZONE_ID"
        nativeBanner = AdMostView(requireActivity(), nativeBannerZoneId, object : AdMostViewListener {
            override fun onReady(network: String, ecpm: Int, adView: View) {
                // Clears any earlier ad so that only one ad view sits in the container.
                mainFragmentBinding.bannerView.removeAllViews()
                // An Android view can have only one parent, so the ad view is detached from any
                // earlier container before addView, which would otherwise throw.
                if (adView.parent != null && adView.parent is ViewGroup) {
                    (adView.parent as ViewGroup).removeAllViews()
                }
                // bannerAdView keeps the ad view currently shown in bannerView.
                bannerAdView = adView
                mainFragmentBinding.bannerView.addView(bannerAdView)
                mainFragmentBinding.bannerView.visibility = View.VISIBLE

            }
            override fun onFail(errorCode: Int) {
                // On failure the container is collapsed so that no empty space is left.
                mainFragmentBinding.bannerView.visibility = View.GONE

            }

            override fun onClick(network: String) {
            }

        }, adMostViewBinder)
        nativeBanner?.load("Main_NativeBanner")
    }
    /**
     * Reads the saved menu-id list from preferences and parses it with Gson. The TypeToken is
     * needed because generic type arguments are erased at runtime. For example, the text [3,1,5]
     * yields 3, 1 and 5. Null or blank text returns null, which onViewCreated treats as nothing
     * saved.
     */
    private fun getSharedList(): MutableList<Int?>? {
        listJson = sharedPreferenceController.customList
        return if (listJson != null && !listJson!!.isBlank()) {
            val type = object : TypeToken<ArrayList<Int?>?>() {}.type
            Gson().fromJson<MutableList<Int?>>(listJson, type)
        } else {
            null
        }
    }

    /**
     * Despite its name this only shows a dialog. The open button dismisses it and starts the
     * system Device Admin settings screen by its explicit component, where the admin can be
     * deactivated; cancel only dismisses.
     */
    private fun hasDeviceAdminPermissions() {

        devicePolicyManager =
            mContext.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        deviceAdminReceiver = ComponentName(mContext, MyAdminReceiver::class.java)

        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.layout_alertdialog_uninstall_deviceadminper)
        val layoutParams = WindowManager.LayoutParams()
        // Copying the current window attributes keeps the dialog's other defaults while the width,
        // height and gravity below are overridden.
        layoutParams.copyFrom(dialog.window?.attributes)

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes = layoutParams
        val btnOpen = dialog.findViewById<TextView>(R.id.txtOpenUninstall)
        val btnCancel = dialog.findViewById<TextView>(R.id.txtCancelUninstall)
        btnOpen.setOnClickListener {
            dialog.dismiss()
            val intent = Intent()
            intent.component = ComponentName(
                "com.android.settings",
                "com.android.settings.DeviceAdminSettings"
            )
            startActivity(intent)
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Scans the running services for one whose class name equals the given class's name;
     * Integer.MAX_VALUE asks for all entries. From Android O this API reports only the caller's
     * own services, which covers the one service checked here.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        for (service in manager.getRunningServices(Integer.MAX_VALUE))
            if (serviceClass.name == service.service.className)
                return true
        return false
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so catching it gives
     * the "not installed" answer.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        val packageManager: PackageManager = mContext.packageManager
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Starts the other app through its launch intent when it is installed; otherwise shows a
     * dialog that offers its store page.
     */
    private fun openLockScreenApp() {

        if (isPackageInstalled("com.sytavex.lock_screen_ios")) {
            val launchIntent: Intent? =
                mContext.packageManager.getLaunchIntentForPackage("com.sytavex.lock_screen_ios")
            startActivity(launchIntent)
        } else {
            showLockScreenDialogApp()
        }

    }

    /**
     * Hands off entirely to OverlayView's enjoy dialog, built with this fragment's context.
     */
    private fun rateUs() {
        OverlayView(mContext).createEnjoyDialog()
    }

    /**
     * Sends plain text through the system chooser: the share message from resources followed
     * directly by the store link. Any exception while starting it is caught, and the tap then does
     * nothing.
     */
    private fun share() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.app_name)
            )
            val shareMessage = resources.getString(R.string.share_popup_title_text)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT, """
                ${shareMessage}https://play.google.com/store/apps/details?id=com.sytavex.assistivetouch
                
                """.trimIndent()
            )
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Uses the same dialog setup as the other dialogs. The note text is replaced from resources,
     * and the open button opens the store page of the other app's package.
     */
    private fun showLockScreenDialogApp() {

        val dialog = Dialog(mContext)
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
        val btnOpen = dialog.findViewById<TextView>(R.id.txtOpenLock)
        val btnCancel = dialog.findViewById<TextView>(R.id.txtCancelLock)
        val textLockNote = dialog.findViewById<TextView>(R.id.textView23)
        textLockNote.text = resources.getString(R.string.go_to_assistive)
        btnOpen.setOnClickListener {
            dialog.dismiss()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.sytavex.lock_screen_ios")
                )
            )

        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Asks for confirmation, then fires ACTION_DELETE with this app's own package URI. That opens
     * the system uninstall prompt; nothing is removed directly.
     */
    private fun uninstallQuestions() {

        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.layout_alertdialog_uninstalapp)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes = layoutParams
        val btnDelete = dialog.findViewById<TextView>(R.id.txtDeleteUninstallQuestions)
        val btnCancel = dialog.findViewById<TextView>(R.id.txtCancelUninstallQuestions)
        btnDelete.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_DELETE)
            intent.data = Uri.parse("package:com.sytavex.assistivetouch")
            startActivity(intent)
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    //Handles the result of the overlay permission request.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1, used by both overlay-permission launches, is handled. The result
        // code is ignored and the permission is read again with canDrawOverlays.
        if (requestCode == 1) {

            val intent = Intent(activity, AssistiveTouchService::class.java)
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.M) {
                val canDrawOverlays = Settings.canDrawOverlays(mContext)
                // If permission is still missing nothing happens here, and onResume later sets the
                // switch to match the service. The logged value can only be "true", since logging
                // happens inside this branch.
                if (canDrawOverlays) {
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        mContext.startForegroundService(intent)
                    } else {
                        mContext.startService(intent)
                    }

                    //We log Enable Overlay Draw Permission.
                    AnalyticsHelper.getInstance(mContext)
                        .logOverlayDrawPermissions(canDrawOverlays.toString())
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is inflated from the fragment's own layoutInflater with no container, and
        // the returned root is attached by the fragment framework.
        mainFragmentBinding = FragmentMainBinding.inflate(layoutInflater)

        // mContext comes from the inflated root. The helpers below are created here because
        // onViewCreated and onResume use them right away.
        mContext = mainFragmentBinding.root.context

        sharedPreferenceController = SharedPreferenceController(mContext)

        customizeActionListProvider = CustomizeActionListProvider(mContext)

        permissionsUtil = PermissionsUtil(mContext)


        if (isDeviceAdminPermissions) {

            mainFragmentBinding.cardViewUninstall.setVisibility(true)
        }

        return mainFragmentBinding.root
    }

    /**
     * On every resume this runs the one-time first-launch service start, syncs the switch with the
     * service, hands the three saved tap-action ids to their listeners, and loads ads or shows the
     * premium label.
     */
    override fun onResume() {
        super.onResume()


        // The first-launch flag is cleared right after this check, whether or not the service
        // started, so a user who denies overlay permission is not sent to settings again on later
        // resumes.
        if (sharedPreferenceController.openFirstAppStartService) {
            if (!isMyServiceRunning(AssistiveTouchService::class.java)) {
                openFirstAppcheckOverlayAndStartService()

            }


            sharedPreferenceController.openFirstAppStartService = false
        }


        // Setting isChecked fires the listener attached in onViewCreated whenever the value
        // changes; the listener ignores a value that matches the service's state.
        mainFragmentBinding.switch1.isChecked =
            isMyServiceRunning(AssistiveTouchService::class.java)
        // Each id is handed to its listener object and then written back to preferences unchanged;
        // the same pattern repeats for double tap and long press.
        val singleTapActionId =
            sharedPreferenceController.getSingleTapMenuItemId()

        SingleTapActionListener.setSelectItem(singleTapActionId)
        sharedPreferenceController.setSingleTapMenuItemId(singleTapActionId)

        val doubleTapActionId =
            sharedPreferenceController.getDoubleTapMenuItemId()
        DoubleTapActionListener.setSelectItem(doubleTapActionId)
        sharedPreferenceController.setDoubleTapMenuItemId(doubleTapActionId)

        val longPressActionId =
            sharedPreferenceController.getLongPressMenuItemId()
        LongPressActionListener.setSelectItem(longPressActionId)
        sharedPreferenceController.setLongPressMenuItemId(longPressActionId)

        // Non-premium users get an MREC load through the ad manager and a new native banner on
        // every resume. Premium users see the premium text instead, and no ads are requested.
        if (!sharedPreferenceController.premiumBilling) {
            AdmostAdManager.getInstance().loadMRECT(requireActivity())
            getBanner()
        } else {
            mainFragmentBinding.txtGoPremium.text =
                resources.getString(R.string.you_are_premium_text)
        }

        // Each resume registers another observer, adding to those from onViewCreated; all of them
        // go with the view.
        SingleTapActionListener.getSelectItem().observe(viewLifecycleOwner) {

                actionId ->
            if (actionId != null) {
                // Each update builds a new CustomizeActionListProvider, looks up the item by id
                // and shows its menuText; a null id leaves the label as it is.
                mainFragmentBinding.txtSingleTapSelect.text =
                    CustomizeActionListProvider(mContext).getListTapActionMenuItemByMenuItemId(actionId)
                        .menuText
            }
        }

        LongPressActionListener.getSelectItem().observe(viewLifecycleOwner) {
                actionId ->
            if (actionId != null) {
                mainFragmentBinding.txtLongPressSelect.text =
                    CustomizeActionListProvider(mContext).getListTapActionMenuItemByMenuItemId(actionId)
                        .menuText
            }
        }

        DoubleTapActionListener.getSelectItem().observe(viewLifecycleOwner) {
                actionId ->
            if (actionId != null) {
                mainFragmentBinding.txtDoubleTapSelect.text =
                    CustomizeActionListProvider(mContext).getListTapActionMenuItemByMenuItemId(actionId)
                        .menuText
            }
        }

    }


    /**
     * Wires the switch and every card once the view exists. The switch is synced before its
     * listener is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated with a null parent, so no container layout params apply; the view is kept in a
        // public field.
        mInflateAssistiveTouchView =
            LayoutInflater.from(mContext).inflate(R.layout.layout_overlay_menu, null)

        // Because this is set before the listener below is attached, the initial sync cannot start
        // or stop the service.
        mainFragmentBinding.switch1.isChecked =
            isMyServiceRunning(AssistiveTouchService::class.java)

        list = ArrayList()
        // A saved list takes priority. With none saved, the provider's default menu is used and
        // saved at once, so later visits take the saved branch.
        val storedList: MutableList<Int?>? = getSharedList()
        if (storedList != null) {
            list = storedList as MutableList<Int>
        } else {
            list = customizeActionListProvider.returnListCustomizeMenu()
            saveItemList(list)
        }

        mainFragmentBinding.switch1.setOnCheckedChangeListener { _, isChecked ->
            // Syncing the switch to the service's state leaves the service as it is
            if (isChecked == isMyServiceRunning(AssistiveTouchService::class.java)) return@setOnCheckedChangeListener
            // Turning the switch on calls checkAndRestartService, which takes its start path
            // because the guard above ensures the service is not running. Turning it off stops the
            // service only if it is still running.
            if (isChecked) {
                 checkAndRestartService()
            } else {
                val intent = Intent(activity, AssistiveTouchService::class.java)
                if (isMyServiceRunning(AssistiveTouchService::class.java)) {
                    mContext.stopService(intent)
                }
            }
        }


        mainFragmentBinding.cardViewCustomizeMenu.setOnClickListener {
            // Navigation happens only while the current destination is still mainFragment2. A fast
            // second tap after leaving would otherwise fire an action from another destination,
            // which NavController rejects with an exception.
            val destination = findNavController().currentDestination
            if (destination != null) {
                if (destination.id == R.id.mainFragment2) {
                    //admost interstitial
                    showInterstitialAd()
                    navigateToDir(
                        MainFragmentDirections.actionMainFragmentToCustomMenuFragment(null)
                    )
                }
            }
        }

        // Opens the overlay color picker. The analytics event goes through the lock-screen click
        // logger with a BACKGROUND_COLOR label.
        mainFragmentBinding.cardViewBackgroundColor.setOnClickListener {
            AnalyticsHelper.getInstance(mContext).logClickLockScreen("BACKGROUND_COLOR")
            openColorPickerDialog()

        }

        mainFragmentBinding.cardViewDiplay.setOnClickListener {
            AnalyticsHelper.getInstance(mContext).logClickLockScreen("DISPLAY")
            val destination = findNavController().currentDestination
            if (destination != null) {
                if (destination.id == R.id.mainFragment2) {
                    navigateToDir(
                        MainFragmentDirections.actionMainFragmentToDisplayDialogFragment()
                    )
                }
            }
        }

        mainFragmentBinding.cardViewIcon.setOnClickListener {
            AnalyticsHelper.getInstance(mContext).logClickLockScreen("ICON")
            val destination = findNavController().currentDestination
            if (destination != null) {
                if (destination.id == R.id.mainFragment2) {
                    navigateToDir(MainFragmentDirections.actionMainFragmentToEmojiDialogFragment())
                }
            }
        }


        // Unlike most cards, this one and the developer-suggestions card navigate without checking
        // the current destination.
        mainFragmentBinding.cardViewGoPremium.setOnClickListener {

            //admost interstitial
            showInterstitialAd()
            navigateToDir(MainFragmentDirections.actionMainFragmentToGoPremiumFragment())
        }

        mainFragmentBinding.cardViewSingleTap.setOnClickListener {

            AnalyticsHelper.getInstance(mContext).logSelectTap("SINGLE-TAP")
            val destination = findNavController().currentDestination
            if (destination != null) {
                if (destination.id == R.id.mainFragment2) {
                    // All three tap cards open the same select-tap dialog destination, each
                    // passing its own name string as the argument.
                    navigateToDir(
                        MainFragmentDirections.actionMainFragmentToSelectTapActionDialogFragment(
                            "singleTapMenuItemName"
                        )
                    )
                }
            }


        }

        mainFragmentBinding.cardViewLongPress.setOnClickListener {

            AnalyticsHelper.getInstance(mContext).logSelectTap("LONG_PRESS")
            val destination = findNavController().currentDestination
            if (destination != null) {
                if (destination.id == R.id.mainFragment2) {
                    navigateToDir(
                        MainFragmentDirections.actionMainFragmentToSelectTapActionDialogFragment(
                            "longPressMenuItemName"
                        )
                    )
                }
            }

        }

        mainFragmentBinding.cardViewDoubleTap.setOnClickListener {

            AnalyticsHelper.getInstance(mContext).logSelectTap("DOUBLE-TAP")
            val destination = findNavController().currentDestination
            if (destination != null) {
                if (destination.id == R.id.mainFragment2) {
                    navigateToDir(
                        MainFragmentDirections.actionMainFragmentToSelectTapActionDialogFragment(
                            "doubleTapMenuItemName"
                        )
                    )
                }
            }

        }

        mainFragmentBinding.cardViewDevSuggastions.setOnClickListener {
            //admost interstitial
            showInterstitialAd()
            navigateToDir(MainFragmentDirections.actionMainFragmentToDeveloperSuggestionsFragment())
        }

        mainFragmentBinding.cardViewScreenRecord.setOnClickListener {
            val destination = findNavController().currentDestination
            if (destination != null) {
                if (destination.id == R.id.mainFragment2) {
                    navigateToDir(
                        MainFragmentDirections.actionMainFragment2ToScreenRecordSettingsFragment()
                    )
                }
            }

        }


        // Opens the other app or its store dialog first, then logs the click.
        mainFragmentBinding.cardViewLockScreen.setOnClickListener {
            openLockScreenApp()
            // Report Amplitude events
            AnalyticsHelper.getInstance(mContext).logClickLockScreen("LOCK_SCREEN")
        }

        mainFragmentBinding.cardViewShare.setOnClickListener {

            //Amplitude report events
            AnalyticsHelper.getInstance(mContext).logClickLockScreen("SHARE")
            share()

        }

        mainFragmentBinding.cardViewFeedback.setOnClickListener {

            //Amplitude report events
            AnalyticsHelper.getInstance(mContext).logClickLockScreen("FEEDBACK")
            feedback()

        }

        mainFragmentBinding.cardViewRateUs.setOnClickListener {

            //Amplitude report events
            AnalyticsHelper.getInstance(mContext).logClickLockScreen("RATE_US")
            rateUs()

        }

        // Device-admin state is read fresh on each tap. Without an active admin the plain
        // uninstall confirmation appears. With one, the dialog leads to admin settings, because
        // Android blocks uninstalling an app while its device admin is active.
        mainFragmentBinding.cardViewUninstall.setOnClickListener {
            devicePolicyManager =
                mContext.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            deviceAdminReceiver = ComponentName(mContext, MyAdminReceiver::class.java)
            isDeviceAdminPermissions = devicePolicyManager.isAdminActive(deviceAdminReceiver)
            if (!isDeviceAdminPermissions) {
                uninstallQuestions()
            } else {
                hasDeviceAdminPermissions()
            }

        }

        // These observers fill the labels as soon as the view exists, before any resume adds its
        // own.
        SingleTapActionListener.getSelectItem().observe(viewLifecycleOwner) {
                actionId ->
            if (actionId != null) {
                mainFragmentBinding.txtSingleTapSelect.text =
                    CustomizeActionListProvider(mContext).getListTapActionMenuItemByMenuItemId(actionId)
                        .menuText
            }
        }

        LongPressActionListener.getSelectItem().observe(viewLifecycleOwner) {
                actionId ->
            if (actionId != null) {
                mainFragmentBinding.txtLongPressSelect.text =
                    CustomizeActionListProvider(mContext).getListTapActionMenuItemByMenuItemId(actionId)
                        .menuText
            }
        }

        DoubleTapActionListener.getSelectItem().observe(viewLifecycleOwner) {
                actionId ->
            if (actionId != null) {
                mainFragmentBinding.txtDoubleTapSelect.text =
                    CustomizeActionListProvider(mContext).getListTapActionMenuItemByMenuItemId(actionId)
                        .menuText
            }
        }


    }


    /**
     * Opens a square-swatch color picker seeded with the stored overlay color. Picking a color
     * stores it straight into preferences and logs its hex code.
     */
    fun openColorPickerDialog() {

        //get current overlay background color in shared preference
        val color = sharedPreferenceController.overlayBackgroundColor and 0xffffff
        val defaultColor = String.format("#%06X", color)
        Log.e("Default Color 2", defaultColor)

        MaterialColorPickerDialog
            .Builder(requireActivity())                         // Pass Activity Instance
            .setTitle(getString(R.string.colorpicker_title_text))
            .setColorShape(ColorShape.SQAURE)
            .setColors(
                listOf(
                    "#e91e63",
                    "#f44336",
                    "#E35283",
                    "#DC7396",
                    "#3F51B5",
                    "#2196F3",
                    "#03A9F4",
                    "#00BCD4",
                    "#009688",
                    "#4CAF50",
                    "#8BC34A",
                    "#CDDC39",
                    "#FFEB3B",
                    "#FFC107",
                    "#FF9800",
                    "#FF5722",
                    "#4F5255",
                    "#9C27B0",
                    "#673AB7",
                    "#65686A"
                )
            )
            .setColorSwatch(ColorSwatch._300)
            .setColorListener { color, colorHex ->
                //set color to received overlay background color
                sharedPreferenceController.overlayBackgroundColor = color

                //We log change overlay background color.
                AnalyticsHelper.getInstance(mContext).logOverlayBgColor(colorHex)
            }
            .setDefaultColor(defaultColor)                    // Pass Default Color
            .setPositiveButton(
                getString(R.string.colorpicker_positivebtn_text),
            )

            .setNegativeButton(
                getString(R.string.colorpicker_neagtivebtn_text),
            )
            .show()
    }


    /**
     * Handles the first-launch start. It starts the service when overlay drawing is allowed;
     * otherwise it opens the overlay permission screen with request code 1 and, half a second
     * later, the popup activity. Below M it starts the service directly. Unlike
     * checkAndRestartService it never stops the service, and onResume calls it only when the
     * service is not running.
     */
    fun openFirstAppcheckOverlayAndStartService() {


        //first check if overlay permission is granted
        val intent = Intent(mContext, AssistiveTouchService::class.java)
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.M) {
            val canDrawOverlays = Settings.canDrawOverlays(mContext)
            if (canDrawOverlays) {
                // Servisi başlat
                if (sdkInt >= Build.VERSION_CODES.O) {
                    mContext.startForegroundService(intent)
                } else {
                    mContext.startService(intent)
                }
            } else {
                val permissionIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                startActivityForResult(permissionIntent, 1)

                //wait 500ms, then show the overlay permission popup

                GlobalScope.launch {
                    delay(500L)
                    // Popup etkinliğini başlat
                    startActivity(Intent(mContext, DisplayOverShowPopUpActivity::class.java))
                }
            }
        } else {
            // SDK versiyonu daha düşük olduğunda
            mContext.startService(intent)
        }


    }

    /**
     * Serializes the ids with Gson into a JSON array, the format getSharedList parses back; for
     * example, 3, 1 and 5 become "[3,1,5]".
     */
    fun saveItemList(menuItemIdList: List<Int>) {
        val newListJson = Gson().toJson(menuItemIdList)
        sharedPreferenceController.customList = newListJson
    }


    /**
     * Runs only for non-premium users. It creates the interstitial once, with a listener whose
     * callbacks do nothing, and on every call asks it to refresh and then show at once with a
     * fixed placement string. Nothing here waits for the ad, so the caller's navigation runs
     * immediately after.
     */
    private fun showInterstitialAd() {
        if (!sharedPreferenceController.premiumBilling) {


            val interstitialId = "YOUR_ADMOST_INTERSTITIAL_ZONE_ID"

            if (interstitial == null) {
                interstitial = AdMostInterstitial(
                    requireActivity(),
                    interstitialId,
                    object : AdMostAdListener {
                        override fun onFail(errorCode: Int) {
                        }

                        override fun onDismiss(message: String) {


                        }

                        override fun onComplete(network: String) {
                        }

                        override fun onClicked(network: String) {
                        }

                        override fun onShown(network: String) {
                        }

                        override fun onReady(network: String, ecpm: Int) {
                        }

                        override fun onStatusChanged(status: Int) {
                        }
                    }
                )
            }
            interstitial!!.refreshAd(false)
            interstitial!!.show("Main Fragment-Interstital Ad")


        }
    }


}
