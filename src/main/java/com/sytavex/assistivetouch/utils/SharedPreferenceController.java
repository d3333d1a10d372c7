package com.sytavex.assistivetouch.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytavex.assistivetouch.R;

/**
 * Every stored setting of the app, kept in one SharedPreferences file. Kotlin callers see the
 * get/set pairs as properties, so both forms work.
 */
public class SharedPreferenceController {
    private static final String PREFS_NAME = "assistive_touch_settings";

    private final SharedPreferences preferences;

    public SharedPreferenceController(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // JSON array of the 9 overlay menu ids; null until first saved
    public String getCustomList() {
        return preferences.getString("customList", null);
    }

    public void setCustomList(String customList) {
        preferences.edit().putString("customList", customList).apply();
    }

    // Icon size in px; 0 means unset and the layout's size is kept
    public int getDisplaySize() {
        return preferences.getInt("displaySize", 0);
    }

    public void setDisplaySize(int displaySize) {
        preferences.edit().putInt("displaySize", displaySize).apply();
    }

    // Icon opacity on a 0..7 scale; 0 means unset
    public int getDisplayAlpha() {
        return preferences.getInt("displayAlpha", 0);
    }

    public void setDisplayAlpha(int displayAlpha) {
        preferences.edit().putInt("displayAlpha", displayAlpha).apply();
    }

    // Drawable id of the icon; until one is picked, the layout's own image
    public int getDisplayIcon() {
        return preferences.getInt("displayIcon", R.drawable.ic_icon0);
    }

    public void setDisplayIcon(int displayIcon) {
        preferences.edit().putInt("displayIcon", displayIcon).apply();
    }

    // Gesture action ids as AssistiveTouchService.assistiveTouchClick runs them: 0 opens the menu,
    // 1 does nothing
    public int getSingleTapMenuItemId() {
        return preferences.getInt("singleTapMenuItemId", 0);
    }

    public void setSingleTapMenuItemId(int singleTapMenuItemId) {
        preferences.edit().putInt("singleTapMenuItemId", singleTapMenuItemId).apply();
    }

    public int getDoubleTapMenuItemId() {
        return preferences.getInt("doubleTapMenuItemId", 1);
    }

    public void setDoubleTapMenuItemId(int doubleTapMenuItemId) {
        preferences.edit().putInt("doubleTapMenuItemId", doubleTapMenuItemId).apply();
    }

    public int getLongPressMenuItemId() {
        return preferences.getInt("longPressMenuItemId", 1);
    }

    public void setLongPressMenuItemId(int longPressMenuItemId) {
        preferences.edit().putInt("longPressMenuItemId", longPressMenuItemId).apply();
    }

    // true hides the icon while recording instead of showing the record icon
    public boolean getIconVisibleInvisible() {
        return preferences.getBoolean("iconVisibleInvisible", false);
    }

    public void setIconVisibleInvisible(boolean iconVisibleInvisible) {
        preferences.edit().putBoolean("iconVisibleInvisible", iconVisibleInvisible).apply();
    }

    public boolean getPremiumBilling() {
        return preferences.getBoolean("premiumBilling", false);
    }

    public void setPremiumBilling(boolean premiumBilling) {
        preferences.edit().putBoolean("premiumBilling", premiumBilling).apply();
    }

    // Set by App on each start; the main screen starts the service once and clears it
    public boolean getOpenFirstAppStartService() {
        return preferences.getBoolean("openFirstAppStartService", false);
    }

    public void setOpenFirstAppStartService(boolean openFirstAppStartService) {
        preferences.edit().putBoolean("openFirstAppStartService", openFirstAppStartService).apply();
    }

    // ARGB colour of the overlay menu background
    public int getOverlayBackgroundColor() {
        return preferences.getInt("overlayBackgroundColor", 0xFF4F5255);
    }

    public void setOverlayBackgroundColor(int overlayBackgroundColor) {
        preferences.edit().putInt("overlayBackgroundColor", overlayBackgroundColor).apply();
    }

    public boolean getRecordAudio() {
        return preferences.getBoolean("recordAudio", false);
    }

    public void setRecordAudio(boolean recordAudio) {
        preferences.edit().putBoolean("recordAudio", recordAudio).apply();
    }

    // Screen-record settings, stored as the names the settings dialog lists ("1080p", "30", "8")
    public String getResolution() {
        return preferences.getString("resolution", "1080p");
    }

    public void setResolution(String resolution) {
        preferences.edit().putString("resolution", resolution).apply();
    }

    public String getFps() {
        return preferences.getString("fps", "30");
    }

    public void setFps(String fps) {
        preferences.edit().putString("fps", fps).apply();
    }

    // Megabits per second
    public String getBitrate() {
        return preferences.getString("bitrate", "8");
    }

    public void setBitrate(String bitrate) {
        preferences.edit().putString("bitrate", bitrate).apply();
    }
}
