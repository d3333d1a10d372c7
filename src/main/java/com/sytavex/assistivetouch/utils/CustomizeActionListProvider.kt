/*
 * Builds the MenuItem lists from which actions are chosen and shown. Both public lists pass
 * EnumModel values through createMenuItem. It looks up a label and an icon and, for the three
 * toggles, adds their current on/off state. The lookup-by-id methods rebuild a whole list on every
 * call. returnListCustomizeMenu gives the slot ordinals used when no layout has been stored.
 */
package com.sytavex.assistivetouch.utils

import android.content.Context
import android.provider.Settings

import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.model.EnumModel
import com.sytavex.assistivetouch.model.MenuItem

/**
 * The actions the app offers, as MenuItems with text and icon. Overlay menu items use the
 * EnumModel ordinal as id; gesture actions use the ids AssistiveTouchService.assistiveTouchClick
 * runs (0 open menu, 1 none, 2 home ... 20 app drawer).
 */
class CustomizeActionListProvider(private val context: Context) {

    // Everything the overlay menu can hold; NONE empties a slot
    fun getListMain(): List<MenuItem> =
        EnumModel.values().filter { it != EnumModel.OPENMENU }.map { createMenuItem(it.ordinal, it) }

    // The list position is the action id
    fun getListTapAction(): List<MenuItem> = listOf(
        EnumModel.OPENMENU, EnumModel.NONE, EnumModel.HOME, EnumModel.NOTIFICATION,
        EnumModel.SCREENSHOTS, EnumModel.SCREENRECORDING, EnumModel.POWER, EnumModel.LOCK,
        EnumModel.LOCATION, EnumModel.WIFI, EnumModel.BACK, EnumModel.AIRPLANE,
        EnumModel.ROTESCREEN, EnumModel.FLASHLIGHT, EnumModel.DATA, EnumModel.VOLUME,
        EnumModel.QRKOD, EnumModel.NFC, EnumModel.ALARM, EnumModel.RECENT, EnumModel.APPDRAWER
    ).mapIndexed { id, enumModel -> createMenuItem(id, enumModel) }

    /**
     * Rebuilds the full list, including label lookups and toggle reads, then returns the first
     * match. It throws NoSuchElementException when no item has that id, e.g. the ordinal of
     * OPENMENU, which getListMain filters out.
     */
    fun getListMainMenuItemByMenuItemId(menuItemId: Int): MenuItem =
        getListMain().first { it.menuId == menuItemId }

    /**
     * Ids here are the positions 0..20, and any other id throws NoSuchElementException. Because an
     * id is a position, reordering the listOf above changes the meaning of every stored gesture
     * id.
     */
    fun getListTapActionMenuItemByMenuItemId(menuItemId: Int): MenuItem =
        getListTapAction().first { it.menuId == menuItemId }

    // The 9 overlay slots before the user customises them
    fun returnListCustomizeMenu(): MutableList<Int> = listOf(
        EnumModel.NOTIFICATION, EnumModel.HOME, EnumModel.SCREENSHOTS,
        EnumModel.LOCK, EnumModel.WIFI, EnumModel.FLASHLIGHT,
        EnumModel.VOLUME, EnumModel.ROTESCREEN, EnumModel.BLUETOOTH
    ).map { it.ordinal }.toMutableList()

    /**
     * The id is passed in separately from the enum, so the same action carries its ordinal in one
     * list and its list position in the other.
     */
    private fun createMenuItem(menuId: Int, enumModel: EnumModel): MenuItem {
        // This when is an exhaustive expression with no else, so a new EnumModel constant will not
        // compile until it is given a label and an icon here.
        val (text, icon) = when (enumModel) {
            EnumModel.NONE -> R.string.menu_none to R.drawable.ic_menu_none
            EnumModel.HOME -> R.string.menu_home to R.drawable.ic_menu_home
            EnumModel.RECENT -> R.string.menu_recent to R.drawable.ic_menu_recent
            EnumModel.BACK -> R.string.menu_back to R.drawable.ic_menu_back
            EnumModel.NOTIFICATION -> R.string.menu_notification to R.drawable.ic_menu_notification
            EnumModel.APPDRAWER -> R.string.menu_appdrawer to R.drawable.ic_menu_appdrawer
            EnumModel.SCREENSHOTS -> R.string.menu_screenshots to R.drawable.ic_menu_screenshots
            EnumModel.SCREENRECORDING -> R.string.menu_screenrecording to R.drawable.ic_menu_screenrecording
            EnumModel.POWER -> R.string.menu_power to R.drawable.ic_menu_power
            EnumModel.LOCK -> R.string.menu_lock to R.drawable.ic_menu_lock
            EnumModel.DEVICE -> R.string.menu_device to R.drawable.ic_menu_device
            EnumModel.FAVORITE -> R.string.menu_favorite to R.drawable.ic_menu_favorite
            EnumModel.LOCATION -> R.string.menu_location to R.drawable.ic_menu_location
            EnumModel.WIFI -> R.string.menu_wifi to R.drawable.ic_menu_wifi
            EnumModel.AIRPLANE -> R.string.menu_airplane to R.drawable.ic_menu_airplane
            EnumModel.BLUETOOTH -> R.string.menu_bluetooth to R.drawable.ic_bluetooth_on
            EnumModel.ROTESCREEN -> R.string.menu_rotescreen to R.drawable.ic_rotate_screen
            EnumModel.CLEAN -> R.string.menu_clean to R.drawable.ic_menu_clean
            EnumModel.FLASHLIGHT -> R.string.menu_flashlight to R.drawable.ic_flashlight_on
            EnumModel.DATA -> R.string.menu_data to R.drawable.ic_menu_data
            EnumModel.SOUNDMODE -> R.string.menu_soundmode to R.drawable.ic_menu_soundmode
            EnumModel.VOLUME -> R.string.menu_volume to R.drawable.ic_menu_volume
            EnumModel.BRIGHTNES -> R.string.menu_brightnes to R.drawable.ic_menu_brightnes
            EnumModel.QRKOD -> R.string.menu_qrkod to R.drawable.ic_menu_qrkod
            EnumModel.NFC -> R.string.menu_nfc to R.drawable.ic_menu_nfc
            EnumModel.ALARM -> R.string.menu_alarm to R.drawable.ic_menu_alarm
            EnumModel.OPENMENU -> R.string.menu_openmenu to R.drawable.ic_menu_openmenu
        }
        // Toggle items carry their current state
        val isClick = when (enumModel) {
            EnumModel.BLUETOOTH -> Utils.isBluetooth()
            EnumModel.ROTESCREEN -> {
                // Each time a ROTESCREEN item is built, the Utils flag is refreshed from the
                // system setting (1 means auto-rotate on) before it is read back.
                Utils.setRotateScreen(
                    Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                )
                Utils.isRotateScreen()
            }
            // This is the flag Utils last recorded through setFlash, not a reading from the
            // camera.
            EnumModel.FLASHLIGHT -> Utils.isFlash()
            else -> null
        }
        // Non-toggle items get null for isClick. The label is resolved now with this context, so
        // it follows that context's locale.
        return MenuItem(menuId, icon, context.getString(text), enumModel, isClick)
    }
}
