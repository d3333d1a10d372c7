/*
 * Shows a three-column grid of menu slots, each holding a menu id, and lets the user replace the
 * id in any slot. The ids come from JSON in shared preferences, or from a default list that is
 * saved on first use. Tapping a slot records its position and opens a selection screen. The chosen
 * item comes back through the activity-scoped view model, and its id is written into the recorded
 * slot and the whole list is saved. Items that need a permission register a grant observer before
 * the request is made, so their slot changes only once the grant is reported.
 */
package com.sytavex.assistivetouch.fragment

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.adapter.CustomizeMenuAdapter
import com.sytavex.assistivetouch.amplitude.AnalyticsHelper
import com.sytavex.assistivetouch.databinding.FragmentCustomMenuBinding
import com.sytavex.assistivetouch.model.EnumModel
import com.sytavex.assistivetouch.model.MenuItem
import com.sytavex.assistivetouch.service.AccessibilityServiceAssis
import com.sytavex.assistivetouch.utils.CustomizeActionListProvider
import com.sytavex.assistivetouch.utils.ItemDecoration
import com.sytavex.assistivetouch.utils.PermissionsUtil
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.utils.SystemUtils
import com.sytavex.assistivetouch.viewmodel.MenuItemViewModel
import com.sytavex.assistivetouch.viewmodel.PermissionsListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CustomMenuFragment : Fragment() {

    private lateinit var permissionsUtil: PermissionsUtil

    private lateinit var mContext: Context
    private lateinit var customMenuBinding: FragmentCustomMenuBinding

    private lateinit var sharedPreferenceController: SharedPreferenceController

    private lateinit var customizeActionListProvider: CustomizeActionListProvider

    private lateinit var customizeMenuAdapter: CustomizeMenuAdapter

    private lateinit var menuItem: MenuItem

    private lateinit var systemUtils: SystemUtils

    /**
     * Scoped to the activity, so a pick made on the selection screen reaches this fragment through
     * the same instance.
     */
    private val viewModel by activityViewModels<MenuItemViewModel>()


    /**
     * Index is the slot position and value is the menu id; the same object is handed to the
     * adapter and to saveItemList, so writes here show up after notifyDataSetChanged.
     */
    private lateinit var list: MutableList<Int>
    /**
     * Returns null when nothing is stored or the stored text is blank, so the caller falls back to
     * the default list; otherwise it parses the JSON array written by saveItemList.
     */
    private fun getSharedList(): List<Int>? {
        val gson = Gson()
        val json: String? = sharedPreferenceController.customList
        if (json!= null && !json.isBlank()) {

            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds an ArrayList of Int rather than guessing element types.
            val type: Type = object : TypeToken<ArrayList<Int?>?>() {}.type

            return gson.fromJson(json, type)
        }
        return null
    }

    // 10 marks that no menu slot has been picked for editing yet
    private var changePosition = 10




    /**
     * Checks the permission only at this moment and registers no listener, so if it is missing the
     * slot stays unchanged; saving is left to the caller's saveItemList.
     */
    private fun hasAccesbilityPermission(position: Int, menuItem: MenuItem) {
        if (permissionsUtil.hasAccesbilityPermission()) {
            list[position] = menuItem.menuId
            customizeMenuAdapter.notifyDataSetChanged()
        }

    }

    private fun hasBrightnessPermissions(position: Int, menuItem: MenuItem) {
        // The slot and item are captured now and written only when the flag reports true. The
        // observer acts once, and goes with the view or when another pick replaces it.
        PermissionsListener.observeGrant(PermissionsListener.hasBrightnessPer, viewLifecycleOwner) {
            if (it) {
                list[position] = menuItem.menuId
                customizeMenuAdapter.notifyDataSetChanged()
                saveItemList(list)
            } }
         // The observer is attached before this request is started, so a grant reported while the
         // request runs still reaches it.
         permissionsUtil.hasBrightnessPermissions()
    }

    /**
     * Same pattern as the brightness case, keyed on the device admin flag.
     */
    private fun hasLockPermissions(position: Int, menuItem: MenuItem) {
        PermissionsListener.observeGrant(PermissionsListener.hasDeviceAdminPer, viewLifecycleOwner) {
            if (it) {
                list[position] = menuItem.menuId
                customizeMenuAdapter.notifyDataSetChanged()
                saveItemList(list)
            } }
        permissionsUtil.hasDeviceAdminPermission()
    }

    /**
     * Same pattern, keyed on the QR code flag.
     */
    private fun hasQrKodPermission(position: Int, menuItem: MenuItem) {
        PermissionsListener.observeGrant(PermissionsListener.hasQrCodePer, viewLifecycleOwner) {
            if (it) {
                list[position] = menuItem.menuId
                customizeMenuAdapter.notifyDataSetChanged()
                saveItemList(list)
            }
        }
        permissionsUtil.hasQrKodPermission()
    }

    private fun hasRoteScreenPermissions(position: Int, menuItem: MenuItem) {
        PermissionsListener.observeGrant(PermissionsListener.hasRoteScreenPer, viewLifecycleOwner) {
            if (it) {
                list[position] = menuItem.menuId
                customizeMenuAdapter.notifyDataSetChanged()
                saveItemList(list)
            }
        }
        permissionsUtil.hasRoteScreenPermissions()
    }

    private fun hasScreenRecordPermission(position: Int, menuItem: MenuItem) {
        PermissionsListener.observeGrant(PermissionsListener.hasScreenRecordPer, viewLifecycleOwner) {
            if (it) {
                list[position] = menuItem.menuId
                customizeMenuAdapter.notifyDataSetChanged()
                saveItemList(list)
            }
        }
        permissionsUtil.hasScreenRecordPermission()
    }

    private fun hasScreenshotPermissions(position: Int, menuItem: MenuItem) {
        PermissionsListener.observeGrant(PermissionsListener.hasScreenShotPer, viewLifecycleOwner) {
            if (it) {
                list[position] = menuItem.menuId
                customizeMenuAdapter.notifyDataSetChanged()
                saveItemList(list)
            }
        }
        permissionsUtil.hasScreenshotPermissions()
    }


    /**
     * T is reified so that T::class.java can name the service component. If the setting is
     * missing, the value stays 0 and the result is false.
     */
    private inline fun <reified T> isAccessibilityEnabled(context: Context): Boolean {
        var accessibilityEnabled = 0
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
        } catch (e: SettingNotFoundException) {
            e.toString()
        }

        if (accessibilityEnabled == 1) {
            val mAccessibilityService: ComponentName = ComponentName(
                context.applicationContext,
                T::class.java
            )
            val settingValue: String? = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )

            // A substring test on the enabled-services string, which must contain the component's
            // package/class form; a null setting gives false.
            return settingValue?.contains(mAccessibilityService.flattenToString()) == true

        }
        return false
    }

    /**
     * Every lateinit helper is set here, before onViewCreated and onResume use them; mContext is
     * taken from the inflated view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        customMenuBinding = FragmentCustomMenuBinding.inflate(layoutInflater)
        val view = customMenuBinding.root
        mContext = view.context
        sharedPreferenceController = SharedPreferenceController(mContext)
        customizeActionListProvider = CustomizeActionListProvider(mContext)
        permissionsUtil = PermissionsUtil(mContext)
        systemUtils = SystemUtils()
        return view
    }

    /**
     * Only passes the result to the superclass; permission outcomes reach this fragment through
     * the PermissionsListener flags instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Runs on every resume, so returning from system settings logs the current state. It repeats
     * the isAccessibilityEnabled check inline for AccessibilityServiceAssis.
     */
    override fun onResume() {
        super.onResume()
        var accessibilityEnabled = 0
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                mContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
        } catch (e: SettingNotFoundException) {
            e.toString()
        }

        var isAssisstiveTouchAccessEnabled = false
        if (accessibilityEnabled == 1) {
            val mAccessibilityService = ComponentName(
                mContext.applicationContext,
                AccessibilityServiceAssis::class.java
            )
            val settingValue = Settings.Secure.getString(
                mContext.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            if (settingValue != null) {
                isAssisstiveTouchAccessEnabled = settingValue.contains(mAccessibilityService.flattenToString())
            }
        }


        // The analytics event takes the state as the strings TRUE or FALSE.
        if (isAssisstiveTouchAccessEnabled) {
            AnalyticsHelper.getInstance(mContext)
                .logAccessibilityPermissions("TRUE")
        } else {
            AnalyticsHelper.getInstance(mContext)
                .logAccessibilityPermissions("FALSE")
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customMenuBinding.recylerView.setHasFixedSize(true)
        customMenuBinding.recylerView.layoutManager = GridLayoutManager(mContext, 3)
        list = ArrayList()
        // On first run the default list is saved at once, so the next visit reads it back from
        // preferences. getSharedList parses the stored JSON twice here.
        if (getSharedList() != null) {
            // Gson builds an ArrayList here, so the cast to a mutable list holds and slot writes
            // work.
            list = getSharedList() as MutableList<Int>
        } else {
            list = customizeActionListProvider.returnListCustomizeMenu()
            saveItemList(list)
        }
        customizeMenuAdapter = CustomizeMenuAdapter( mContext,list)
        // A placeholder that the adapter listener replaces on every tap.
        menuItem = MenuItem()
        viewModel.selectedItem.observe(viewLifecycleOwner) {
            // Ignores selections until a slot has been tapped; 10 stays in place until the first
            // tap sets a real position.
            if (changePosition != 10) {
                when (it.enumModel) {
                    EnumModel.SCREENRECORDING -> {
                        hasScreenRecordPermission(changePosition, it)
                    }
                    EnumModel.QRKOD -> {
                        hasQrKodPermission(changePosition, it)
                    }
                    EnumModel.LOCK -> {
                        hasLockPermissions(changePosition, it)
                    }
                    EnumModel.BRIGHTNES -> {
                        hasBrightnessPermissions(changePosition, it)
                    }
                    EnumModel.ROTESCREEN -> {
                        hasRoteScreenPermissions(changePosition, it)
                    }
                    EnumModel.SCREENSHOTS -> {
                        hasScreenshotPermissions(changePosition, it)
                    }
                    EnumModel.POWER, EnumModel.RECENT, EnumModel.BACK -> {
                        hasAccesbilityPermission(changePosition, it)
                    }
                    else -> {}
                }

                // Mirrors the nine enum values handled by the when above, so any other item is
                // written straight into the slot without a permission step.
                if (it.enumModel != EnumModel.SCREENRECORDING && it.enumModel != EnumModel.QRKOD &&
                    it.enumModel != EnumModel.LOCK && it.enumModel != EnumModel.BRIGHTNES &&
                    it.enumModel != EnumModel.ROTESCREEN && it.enumModel != EnumModel.SCREENSHOTS &&
                    it.enumModel != EnumModel.POWER && it.enumModel != EnumModel.RECENT &&
                    it.enumModel != EnumModel.BACK
                ) {
                    list[changePosition] = it.menuId
                    customizeMenuAdapter.notifyDataSetChanged()
                }
                // Saves even when a permission branch has not changed the slot yet; in that case
                // the unchanged list is stored, and the grant observer saves again once it fires.
                saveItemList(list)
            }
        }

        // The destination check navigates only while this fragment is current, so a second tap
        // during the transition does not navigate twice. The tapped position is stored for the
        // selectedItem observer.
        customizeMenuAdapter.listener = { item, position ->
            AnalyticsHelper.getInstance(mContext)
                .logCustomizeMenuSelectItem(item.menuId.toString())
            findNavController().currentDestination?.id?.let {
                if (it == R.id.customMenuFragment) {
                    Navigation.findNavController(requireView())
                        .navigate(CustomMenuFragmentDirections.actionCustomMenuFragmentToSelectionActionMenuFragment())
                }
            }
            changePosition = position
            menuItem = item
        }
        // Screen size picks the spacing passed to ItemDecoration: below 4.5 inches the values are
        // 30 and 27, otherwise 58 and 60. The 3 equals the grid's span count.
        val screenInches = systemUtils.getScreenSizeInches(mContext)
        Log.e("Screen ", screenInches.toString())
        customMenuBinding.recylerView.adapter = customizeMenuAdapter
        if (screenInches<4.5) {
            customMenuBinding.recylerView.addItemDecoration(
                ItemDecoration(
                    30, 27, 3, true
                )
            )
        }
        else {
            customMenuBinding.recylerView.addItemDecoration(
                ItemDecoration(
                    58, 60, 3, true
                )
            )
        }
        // Leaves the screen by popping the back stack. Each slot change has already been saved, so
        // nothing else is needed on exit.
        customMenuBinding.txtSettingsCustomMenu.setOnClickListener() {
            findNavController().popBackStack()
        }
    }

    /**
     * Overwrites the stored value with the whole list as a JSON array. For example, ids 4, 1, 7
     * are stored as [4,1,7], which getSharedList reads back.
     */
    fun saveItemList(menuItemIdList: List<Int>) {
        val gson = Gson()
        val json = gson.toJson(menuItemIdList)
        sharedPreferenceController.customList = json
    }
}
