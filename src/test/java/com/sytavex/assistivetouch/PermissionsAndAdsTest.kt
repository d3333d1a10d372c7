/*
 * Checks the permission prompts reached from the customise screen, where the ads appear for free
 * and premium users, and which analytics events reach which service. Menu slots are filled through
 * pickForFirstSlot, and permission answers come from the support helpers and Robolectric's app-ops
 * and settings shadows. Ads are observed through AdMostInterstitial's static list of shown tags
 * and the banner holder's children, so each ad test clears that list first. PermissionsListener's
 * brightness flag is static as well and is reset after every test.
 */
package com.sytavex.assistivetouch

import android.Manifest
import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import admost.sdk.AdMostInterstitial
import com.amplitude.api.AmplitudeClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.sytavex.assistivetouch.AppTestSupport.answerDexter
import com.sytavex.assistivetouch.AppTestSupport.app
import com.sytavex.assistivetouch.AppTestSupport.idle
import com.sytavex.assistivetouch.AppTestSupport.openMenu
import com.sytavex.assistivetouch.AppTestSupport.runStartedService
import com.sytavex.assistivetouch.AppTestSupport.shown
import com.sytavex.assistivetouch.AppTestSupport.startMain
import com.sytavex.assistivetouch.AppTestSupport.startService
import com.sytavex.assistivetouch.AppTestSupport.row
import com.sytavex.assistivetouch.AppTestSupport.waitUntil
import com.sytavex.assistivetouch.AppTestSupport.click
import com.sytavex.assistivetouch.AppTestSupport.nextActivity
import com.sytavex.assistivetouch.activity.AccessibilityServiceShowPopUpActivity
import com.sytavex.assistivetouch.activity.DisplayOverShowPopUpActivity
import com.sytavex.assistivetouch.activity.MainActivity
import com.sytavex.assistivetouch.activity.OverlayNativeBannerActivity
import com.sytavex.assistivetouch.ads.AdmostAdManager
import com.sytavex.assistivetouch.fragment.CustomMenuFragment
import com.sytavex.assistivetouch.fragment.SelectionActionMenuFragment
import com.sytavex.assistivetouch.model.EnumModel
import com.sytavex.assistivetouch.receiver.MyAdminReceiver
import com.sytavex.assistivetouch.service.AssistiveTouchService
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.viewmodel.PermissionsListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** PermissionsUtil's helpers (J20), the ads (J21) and the analytics split (J22). */
@RunWith(RobolectricTestRunner::class)
class PermissionsAndAdsTest {

    @After
    fun forgetGrants() {
        PermissionsListener.setHasBrightnessPer(false)
    }

    /**
     * An action that needs the accessibility service shows a dialog whose open button starts
     * accessibility settings, with the guide popup on top. Lock shows a dialog whose button
     * requests device admin for this app's receiver.
     */
    @Test
    fun permissionHelpersOpenTheirSystemScreens() {
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewCustomizeMenu))

        pickForFirstSlot(activity, EnumModel.BACK) // needs the accessibility service
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtOpen))
        waitUntil("the accessibility guide") {
            shadowOf(app).peekNextStartedActivity()?.component?.className == AccessibilityServiceShowPopUpActivity::class.java.name
        }
        // The guide popup is the newest started intent; the settings intent sits beneath it.
        nextActivity()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextActivity().action)

        pickForFirstSlot(activity, EnumModel.LOCK) // needs device admin
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtOpenLock))
        val admin = nextActivity()
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.action)
        assertEquals(ComponentName(app, MyAdminReceiver::class.java),
            admin.getParcelableExtra<ComponentName>(DevicePolicyManager.EXTRA_DEVICE_ADMIN))
    }

    /**
     * Granting storage through the Dexter prompt is not enough for brightness. While
     * write-settings is refused, the app opens that settings screen with its guide popup and keeps
     * the flag false. Once the op is allowed, picking brightness again sets the flag true.
     */
    @Test
    fun storageGrantForBrightnessStillNeedsTheWriteSettingsScreen() {
        PermissionsListener.setHasBrightnessPer(false)
        // Write-settings is refused through app ops until the second half of the test.
        writeSettings(AppOpsManager.MODE_ERRORED)
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewCustomizeMenu))
        pickForFirstSlot(activity, EnumModel.BRIGHTNES) // Dexter asks for storage
        answerDexter(true, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        waitUntil("the guide popup") {
            shadowOf(app).peekNextStartedActivity()?.component?.className == DisplayOverShowPopUpActivity::class.java.name
        }
        nextActivity()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextActivity().action)
        assertEquals(false, PermissionsListener.hasBrightnessPer.value)

        writeSettings(AppOpsManager.MODE_ALLOWED) // allowed on that screen
        pickForFirstSlot(activity, EnumModel.BRIGHTNES)
        // The second pick sees the allowed op and records the brightness permission as held.
        assertEquals(true, PermissionsListener.hasBrightnessPer.value)
    }

    /**
     * A free user gets a native banner inside bannerView. Leaving for the customise screen shows
     * an interstitial tagged for the main fragment, and the customise screen still opens.
     */
    @Test
    fun nonPremiumUserGetsBannerAndInterstitial() {
        AdMostInterstitial.shownTags.clear()
        val activity = startMain()
        val banner = activity.findViewById<ViewGroup>(R.id.bannerView)
        assertEquals(1, banner.childCount)
        assertNotNull(banner.getChildAt(0).findViewById<View>(R.id.ad_headline))

        click(activity.findViewById(R.id.cardViewCustomizeMenu))
        // Exactly one interstitial with this tag, so the card click shows no other ad.
        assertEquals(listOf("Main Fragment-Interstital Ad"), AdMostInterstitial.shownTags)
        shown<CustomMenuFragment>(activity)
    }

    /**
     * ProcessLifecycleOwner is one object for the JVM, so the App of every earlier test still
     * watches it with its own AppOpenManager; this app's share is the difference that premium makes.
     */
    @Test
    fun openAppAdShowsOnEachReturnToTheAppUnlessPremium() {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // starts ProcessLifecycleOwner
        AdMostInterstitial.shownTags.clear()
        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Counts every open-app ad fired at this start, this app's included. Later, with premium
        // set, the same step must show exactly one fewer.
        val shownAtStart = AdMostInterstitial.shownTags.size

        SharedPreferenceController(app).premiumBilling = true
        AdMostInterstitial.shownTags.clear()
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the process counts as stopped
        main.restart().resume()
        idle()
        // One fewer than at the start: this app's manager skipped its ad because premium was set,
        // while the other watchers still showed theirs.
        assertEquals(1, shownAtStart - AdMostInterstitial.shownTags.size)
        // Everything that did show is an open-app ad, never an interstitial.
        assertTrue(AdMostInterstitial.shownTags.all { it == "Admost Open App Ad" })
    }

    /**
     * For a free user, opening the overlay menu starts the banner activity. That activity shows
     * the banner view already loaded by the shared ad manager as the first child of its root, and
     * it finishes once a menu item runs.
     */
    @Test
    fun overlayMenuBringsTheBannerActivityWithTheLoadedBannerUntilAnItemRuns() {
        val grid = openMenu(startService())
        val intent = nextActivity()
        assertEquals(OverlayNativeBannerActivity::class.java.name, intent.component!!.className)
        val banner = Robolectric.buildActivity(OverlayNativeBannerActivity::class.java, intent).setup().get()
        val root = banner.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // assertSame shows that the manager's loaded view is reused, not a newly built banner.
        assertSame(AdmostAdManager.getInstance().bannerView, root.getChildAt(0))
        assertNotNull(root.getChildAt(0).findViewById<View>(R.id.ad_headline))

        click(row(grid, 4).findViewById(R.id.cardView)) // Wi-Fi: its settings open and the menu closes
        assertTrue(banner.isFinishing)
    }

    /**
     * With premium set before the start, no banner is added and the customise card opens with no
     * interstitial. Opening the overlay menu then starts no banner activity.
     */
    @Test
    fun premiumUserSeesNoAds() {
        SharedPreferenceController(app).premiumBilling = true
        AdMostInterstitial.shownTags.clear()
        val activity = startMain()
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.bannerView).childCount)
        click(activity.findViewById(R.id.cardViewCustomizeMenu))
        shown<CustomMenuFragment>(activity)

        openMenu(runStartedService<AssistiveTouchService>())
        // Nothing started at all, so the banner activity was skipped.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals(emptyList<String>(), AdMostInterstitial.shownTags)
    }

    /**
     * OVERLAY_ON_OFF goes only to Firebase, and every other event logged while the menu opens goes
     * to both. So Amplitude's count equals Firebase's count minus that one event.
     */
    @Test
    fun blacklistedEventReachesOnlyFirebaseAndOthersReachBoth() {
        FirebaseAnalytics.events.clear()
        ShadowLog.clear()
        openMenu(startService()) // logs the tap, the action id and the overlay "ON"
        val firebase = FirebaseAnalytics.events.map { it.first }
        // The app gives Amplitude no key, so the client answers each event it gets with this line.
        val amplitude = ShadowLog.getLogsForTag(AmplitudeClient::class.java.name).count { it.msg.endsWith("logEvent()") }
        // Both events must be present; otherwise the count comparison below would say nothing
        // about the split.
        assertTrue("OVERLAY_ON_OFF" in firebase && "OVERLAY_CLICK_ITEM" in firebase)
        assertEquals(firebase.count { it != "OVERLAY_ON_OFF" }, amplitude)
    }

    /** On the customise screen: taps slot 0, then [action] in the picker. */
    private fun pickForFirstSlot(activity: MainActivity, action: EnumModel) {
        val slots = shown<CustomMenuFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recylerView)
        click(row(slots, 0).findViewById(R.id.cardView))
        val picker = shown<SelectionActionMenuFragment>(activity).requireView()
            .findViewById<RecyclerView>(R.id.recyclerViewSelectionAction)
        // The picker lists actions in EnumModel order, so the row index is the action's ordinal.
        click(row(picker, action.ordinal).findViewById(R.id.cardViewSelectionItem))
    }

    /**
     * Sets the write-settings app op for this app's uid and package to the given mode.
     */
    private fun writeSettings(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)

}
