/*
 * Drives the main screen under Robolectric and checks what each of its controls does: the on/off
 * switch against the overlay service, the premium purchase and restore flow, the suggestions list,
 * and the share, feedback, lock-screen and uninstall cards. Each test starts the main activity
 * through the shared support helpers, clicks views, and then reads Robolectric's records of
 * started services and activities, toasts, dialogs and window views to see the outcome. Purchases
 * live in a test-only record on BillingClient, so that record is wiped after every test. Each
 * nextActivity call takes one started intent, newest first, which is why the popup is read before
 * the settings screen beneath it.
 */
package com.sytavex.assistivetouch

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.sytavex.assistivetouch.AppTestSupport.app
import com.sytavex.assistivetouch.AppTestSupport.idle
import com.sytavex.assistivetouch.AppTestSupport.runStartedService
import com.sytavex.assistivetouch.AppTestSupport.startMain
import com.sytavex.assistivetouch.AppTestSupport.row
import com.sytavex.assistivetouch.AppTestSupport.waitUntil
import com.sytavex.assistivetouch.AppTestSupport.click
import com.sytavex.assistivetouch.AppTestSupport.nextActivity
import com.sytavex.assistivetouch.activity.DisplayOverShowPopUpActivity
import com.sytavex.assistivetouch.fragment.DeveloperSuggestionsFragment
import com.sytavex.assistivetouch.fragment.GoPremiumFragment
import com.sytavex.assistivetouch.fragment.MainFragment
import com.sytavex.assistivetouch.receiver.MyAdminReceiver
import com.sytavex.assistivetouch.service.AssistiveTouchService
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

/** The main screen's own jobs: the switch (J2), premium (J10), suggestions (J11), the cards (J19). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Runs after each test, so a purchase recorded in one test is not found later by the buy or
     * restore path of the next.
     */
    @After
    fun forgetPurchases() = BillingClient.clearPurchasesForTest()

    /**
     * Walks the switch through a full cycle. The service is started once, and the screen is left
     * and resumed so the switch only mirrors the running state. One click then stops the service,
     * and a second click starts it again once the service is no longer reported as running.
     */
    @Test
    fun switchFollowsTheRunningServiceStopsItAndStartsItAgain() {
        val activity = startMain()
        val service = runStartedService<AssistiveTouchService>() // the first start (J1)
        // Before the switch is touched, the foreground notification must use the custom layout and
        // the floating view must already be attached to the service's window manager.
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(R.layout.layout_notification_assistiveservice, notification.contentView.layoutId)
        assertTrue(service.mAssistiveTouchView in windowViews(service))

        // leaving the app and coming back only syncs the switch to the running service
        AppTestSupport.reportRunning(AssistiveTouchService::class.java)
        // The full pause-to-resume cycle runs the screen's resume handling again. The service is
        // reported as running beforehand so the switch reads it as on.
        AppTestSupport.main.pause().stop().restart().start().resume()
        idle()
        val switch = activity.findViewById<CompoundButton>(R.id.switch1)
        assertTrue(switch.isChecked)
        // Resuming alone must not request a stop, so nextStoppedService stays null until the click
        // below.
        assertNull(shadowOf(app).nextStoppedService)

        // With the service reported as running, clicking the checked switch must ask to stop
        // exactly this service class.
        click(switch)
        assertEquals(AssistiveTouchService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.onDestroy() // what the system does after stopService
        // Destroying the service must take the floating view out of its window manager.
        assertFalse(service.mAssistiveTouchView in windowViews(service))

        // Once nothing is reported as running, the next click takes the start path instead of the
        // stop path.
        AppTestSupport.reportRunning(null)
        click(switch)
        assertEquals(AssistiveTouchService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    /**
     * Without overlay permission, both the first start and the switch send the user to the overlay
     * settings screen with the guide popup on top. The service starts only from that screen's
     * result, once permission is present.
     */
    @Test
    fun withoutOverlayPermissionSwitchOpensSettingsThenPopupAndResultStartsService() {
        val activity = startMain(canDrawOverlays = false)
        overlaySettingsThenPopup() // the first start asks the same way (J1)

        click(activity.findViewById(R.id.switch1))
        val settings = overlaySettingsThenPopup()
        // Nothing may start while the permission is still missing.
        assertEquals(null, shadowOf(app).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true) // granted on the settings screen
        // The result code is RESULT_CANCELED and the service is still expected to start, so what
        // counts is that permission is now granted, not the code returned.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(AssistiveTouchService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    /**
     * Premium flow: the buy button shows the price, and buying or restoring fails while no
     * purchase is recorded. A recorded purchase then makes buying succeed. Back on the main
     * screen, the premium text replaces the offer and the banner holder stays empty.
     */
    @Test
    fun premiumIsPricedUnpaidUntilPurchasedThenAdsStop() {
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewGoPremium))
        AppTestSupport.shown<GoPremiumFragment>(activity)
        val buy = activity.findViewById<Button>(R.id.buttonGoPremium)
        assertEquals("Buy €2.99", buy.text.toString())
        val prefs = SharedPreferenceController(app)

        // With no purchase recorded, both buy and restore leave premiumBilling false, and the
        // restore toast reports failure.
        click(buy)
        click(activity.findViewById(R.id.txtRestore))
        assertFalse(prefs.premiumBilling)
        assertEquals(app.getString(R.string.restore_unsuccess), ShadowToast.getTextOfLatestToast())

        // Recording premium_account is what lets the buy path succeed. The flag is set later than
        // the click, which is why waitUntil polls for it.
        BillingClient.recordPurchaseForTest("premium_account")
        click(buy)
        waitUntil("premium after buying") { prefs.premiumBilling }
        assertEquals(app.getString(R.string.billing_success), ShadowToast.getTextOfLatestToast())

        click(activity.findViewById(R.id.txtCancel))
        AppTestSupport.shown<MainFragment>(activity)
        assertEquals(app.getString(R.string.you_are_premium_text),
            activity.findViewById<TextView>(R.id.txtGoPremium).text.toString())
        // An empty bannerView shows that no ad view is added for a premium user.
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.bannerView).childCount)
    }

    /**
     * Restore alone, with the purchase recorded before the tap, sets premiumBilling and shows the
     * success toast, without any buy click.
     */
    @Test
    fun restoreFindsAnEarlierPurchase() {
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewGoPremium))
        BillingClient.recordPurchaseForTest("premium_account")
        click(activity.findViewById(R.id.txtRestore))
        assertTrue(SharedPreferenceController(app).premiumBilling)
        assertEquals(app.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The suggestions list gets its adapter only after loading, so the test waits for it. It then
     * reads every row's name, opens row 1's download link, and checks the one analytics event that
     * the download logs.
     */
    @Test
    fun suggestionsListTheShippedAppsAndDownloadOpensTheLink() {
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewDevSuggastions))
        val list = AppTestSupport.shown<DeveloperSuggestionsFragment>(activity).requireView()
            .findViewById<RecyclerView>(R.id.recylerViewSuggestions)
        waitUntil("suggestions loaded") { list.adapter != null }
        // Names are read for every adapter position, so the expected list also fixes the count at
        // three and the order.
        val names = (0 until list.adapter!!.itemCount).map {
            row(list, it).findViewById<TextView>(R.id.txtAppNameDev).text.toString()
        }
        assertEquals(listOf("Sample Notes", "Sample Weather", "Sample Puzzle"), names)

        // Earlier events are cleared, so single() fails unless the download logs exactly one
        // event.
        FirebaseAnalytics.events.clear()
        click(row(list, 1).findViewById(R.id.btnDownload))
        assertEquals("https://example.org/apps/sample-weather", nextActivity().dataString)
        val logged = FirebaseAnalytics.events.single()
        assertEquals("DEVELOPER_SUGGESTIONS_ITEM", logged.first)
        assertEquals("Sample Weather", logged.second!!.getString("status"))

        // The settings text must return to the main fragment. The nav controller's destination is
        // checked as well, not just the fragment on screen.
        click(activity.findViewById(R.id.txtSettingsDev))
        AppTestSupport.shown<MainFragment>(activity)
        assertEquals(R.id.mainFragment2, AppTestSupport.navHost(activity).navController.currentDestination!!.id)
    }

    /**
     * Covers the cards that hand off to other apps. Share wraps an ACTION_SEND in a chooser with
     * the store link in its text. Feedback opens a mailto: intent with the feedback subject. Lock
     * screen, with the lock app missing, shows a dialog whose button opens that app's store page.
     * Uninstall's dialog sends ACTION_DELETE for this package.
     */
    @Test
    fun shareFeedbackLockScreenAppAndUninstallCards() {
        val activity = startMain()
        click(activity.findViewById(R.id.cardViewShare))
        val chooser = nextActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("app: https://play.google.com/store/apps/details?id=com.sytavex.assistivetouch"))

        click(activity.findViewById(R.id.cardViewFeedback))
        val mail = nextActivity()
        assertEquals("mailto:", mail.dataString)
        assertEquals(app.getString(R.string.feedback_email_title_text), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // The lock-screen app is not installed here, so a dialog offers its store page instead of
        // launching it.
        click(activity.findViewById(R.id.cardViewLockScreen))
        val lockDialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.go_to_assistive),
            lockDialog.findViewById<TextView>(R.id.textView23).text.toString())
        click(lockDialog.findViewById(R.id.txtOpenLock))
        assertTrue(nextActivity().dataString!!.endsWith("details?id=com.sytavex.lock_screen_ios"))

        click(activity.findViewById(R.id.cardViewUninstall))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtDeleteUninstallQuestions))
        val delete = nextActivity()
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:com.sytavex.assistivetouch", delete.dataString)
    }

    /**
     * Counterpart to the card test above. The lock app is installed with a launcher activity and
     * this app's admin receiver is active. The lock card then launches that activity directly, and
     * the uninstall dialog's open button goes to the device admin settings screen.
     */
    @Test
    fun installedLockScreenAppIsLaunchedAndActiveAdminGetsTheAdminDialog() {
        val lockApp = ComponentName("com.sytavex.lock_screen_ios", "com.sytavex.lock_screen_ios.Main")
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = lockApp.packageName })
        pm.addActivityIfNotPresent(lockApp)
        // A MAIN/LAUNCHER filter lets the package manager resolve a launch intent for the
        // installed package.
        pm.addIntentFilterForActivity(lockApp,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val dpm = app.getSystemService(DevicePolicyManager::class.java)
        // Android refuses to uninstall an app whose device admin is active. With this admin
        // active, the dialog's open button leads to the admin settings screen.
        shadowOf(dpm).setActiveAdmin(ComponentName(app, MyAdminReceiver::class.java))

        val activity = startMain()
        click(activity.findViewById(R.id.cardViewLockScreen))
        assertEquals(lockApp, nextActivity().component)

        click(activity.findViewById(R.id.cardViewUninstall))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtOpenUninstall))
        assertEquals("com.android.settings.DeviceAdminSettings", nextActivity().component!!.className)
    }


    /** The overlay settings screen, and the guide popup that the app starts 500 ms later over it. */
    private fun overlaySettingsThenPopup(): Intent {
        // The popup starts after a delay, so this polls until it is the newest started intent. The
        // settings intent started before it lies just beneath it.
        waitUntil("the guide popup") {
            shadowOf(app).peekNextStartedActivity()?.component?.className == DisplayOverShowPopUpActivity::class.java.name
        }
        nextActivity() // the popup, started last
        // Returned so the caller can feed a result back for this exact settings request.
        return nextActivity().also { assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, it.action) }
    }

    /**
     * Lists the views Robolectric's window manager holds for the service, to tell whether the
     * floating icon is attached.
     */
    private fun windowViews(service: AssistiveTouchService) =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views
}
