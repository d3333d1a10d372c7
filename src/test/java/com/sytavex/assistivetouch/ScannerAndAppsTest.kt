/*
 * Robolectric tests that start the QR scanner and the app drawer from the floating icon.
 * openScanner registers a camera and launches QRKodScannerActivity. scan then builds one camera
 * frame holding a QR code and feeds it straight to the scanner view. The result sheet's buttons
 * are checked through the intents they start. For the drawer, installLauncherApp registers
 * packages with launcher activities in the shadow package manager before the icon opens
 * AllAppActivity.
 */
package com.sytavex.assistivetouch

import android.app.SearchManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sytavex.assistivetouch.AppTestSupport.app
import com.sytavex.assistivetouch.AppTestSupport.idle
import com.sytavex.assistivetouch.AppTestSupport.launchStarted
import com.sytavex.assistivetouch.AppTestSupport.tapIcon
import com.sytavex.assistivetouch.AppTestSupport.waitUntil
import com.sytavex.assistivetouch.activity.AllAppActivity
import com.sytavex.assistivetouch.activity.QRKodScannerActivity
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J16 QR scanner, J17 app drawer. */
@RunWith(RobolectricTestRunner::class)
class ScannerAndAppsTest {

    @Test
    fun scannedUrlShowsInSheetAndSearchOpensIt() {
        val activity = openScanner()
        scan(activity, "https://example.org")
        idle()

        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals("https://example.org", sheet.findViewById<TextView>(R.id.txtResult).text.toString())
        // For text that is a URL, Search starts a view intent on that Uri.
        sheet.findViewById<View>(R.id.btnSearch).performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.parse("https://example.org"), open.data)
    }

    @Test
    fun plainTextSearchesTheWebAndCancelsCloseSheetThenScanner() {
        val activity = openScanner()
        scan(activity, "hello world")
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        // Plain text is sent as a web search query instead of being opened.
        sheet.findViewById<View>(R.id.btnSearch).performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals("hello world", search.getStringExtra(SearchManager.QUERY))

        // Cancel closes only the sheet; the scanner stays open until its own cancel text is
        // tapped.
        sheet.findViewById<View>(R.id.btnCancel).performClick()
        idle()
        assertFalse(sheet.isShowing)
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.txtCancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appDrawerListsLauncherAppsAndTapStartsOne() {
        // Two launcher apps with fixed labels are added. Other launcher activities may be listed
        // too, so the check uses containsAll and prints all names on failure.
        installLauncherApp("org.example.maps", "Alpha Maps")
        installLauncherApp("org.example.notes", "Zeta Notes")
        tapIcon(20)
        val activity = launchStarted<AllAppActivity>().get()
        // Lets the list be filled and laid out before its children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val list = activity.findViewById<RecyclerView>(R.id.recylerViewAllApp)
        val items = (0 until list.childCount).map { list.getChildAt(it) }
        val names = items.map { it.findViewById<TextView>(R.id.txtAppName).text.toString() }
        assertTrue(names.toString(), names.containsAll(listOf("Alpha Maps", "Zeta Notes")))

        // Tapping an app starts its launcher activity and closes the drawer.
        items[names.indexOf("Zeta Notes")].findViewById<View>(R.id.cardViewAllApp).performClick()
        val launched = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName("org.example.notes", "org.example.notes.Main"), launched.component)
        assertTrue(activity.isFinishing)
    }

    /** The scanner as the icon's QR action starts it (the camera permission was asked before). */
    private fun openScanner(): QRKodScannerActivity {
        // Registers one back camera so the scanner has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90
        })
        tapIcon(16)
        val activity = launchStarted<QRKodScannerActivity>().get()
        idle()
        return activity
    }

    /**
     * Hands the scanner view a 640x480 camera frame (NV21, grey) that shows a QR code of text where
     * the view crops it: the portrait view turns the frame a quarter clockwise, so a point (x, y)
     * lands at (479 - y, x).
     */
    private fun scan(activity: QRKodScannerActivity, text: String) {
        val scanner = activity.findViewById<ZXingScannerView>(R.id.scanner_view)
        // The preview size is set to the 640x480 the frame below is built for.
        val camera = Camera.open()
        camera.parameters = camera.parameters.apply { setPreviewSize(640, 480) }
        // The view opens the camera on its own thread and lays the preview out after it.
        waitUntil("the camera preview") { scanner.getFramingRectInPreview(480, 640) != null }
        // The crop is given in the turned 480x640 preview, and frame point (x, y) lands at (479 -
        // y, x), so crop centre (cx, cy) comes from frame point (cy, 479 - cx). For example,
        // centre (240, 320) gives left 245 and top 164 for the 150-pixel code.
        val crop = scanner.getFramingRectInPreview(480, 640)
        val size = 150
        val left = crop.centerY() - size / 2
        val top = 479 - crop.centerX() - size / 2
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // NV21 holds 640*480 luma bytes followed by half as many chroma bytes; the loop overwrites
        // every luma byte, so the 128 fill is left only in the chroma part.
        val frame = ByteArray(640 * 480 * 3 / 2) { 128.toByte() }
        for (y in 0 until 480) for (x in 0 until 640) {
            // The range checks run first, so code is only indexed inside its 150x150 matrix; a set
            // bit is a dark module written as luma 0, and every other pixel as 255.
            val dark = x - left in 0 until size && y - top in 0 until size && code[x - left, y - top]
            frame[y * 640 + x] = if (dark) 0 else 255.toByte()
        }
        scanner.onPreviewFrame(frame, camera)
        idle()
    }

    private fun installLauncherApp(pkg: String, label: String) {
        // nonLocalizedLabel gives the label without a resource, and the MAIN/LAUNCHER filter is
        // what makes the activity appear in a launcher query.
        val application = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        val main = ActivityInfo().apply {
            packageName = pkg; name = "$pkg.Main"; applicationInfo = application; exported = true
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = application })
        pm.addOrUpdateActivity(main)
        pm.addIntentFilterForActivity(ComponentName(pkg, main.name),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
}
