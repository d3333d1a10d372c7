package com.sytavex.assistivetouch

import android.app.SearchManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.sytavex.assistivetouch.AppTestSupport.app
import com.sytavex.assistivetouch.AppTestSupport.idle
import com.sytavex.assistivetouch.activity.AllAppActivity
import com.sytavex.assistivetouch.activity.QRKodScannerActivity
import com.sytavex.assistivetouch.view.OverlayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J16 QR scanner, J17 app drawer. */
@RunWith(RobolectricTestRunner::class)
class ScannerAndAppsTest {

    @Test
    fun scannedUrlShowsInSheetAndSearchOpensIt() {
        val activity = openScanner()
        activity.handleResult(decode(qrFrame("https://example.org")))
        idle()

        assertTrue(activity.bottomSheetDialog.isShowing)
        assertEquals("https://example.org", activity.bottomSheetBinding.txtResult.text.toString())
        activity.bottomSheetBinding.btnSearch.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.parse("https://example.org"), open.data)
    }

    @Test
    fun plainTextSearchesTheWebAndCancelsCloseSheetThenScanner() {
        val activity = openScanner()
        activity.handleResult(decode(qrFrame("hello world")))
        idle()
        activity.bottomSheetBinding.btnSearch.performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_WEB_SEARCH, search.action)
        assertEquals("hello world", search.getStringExtra(SearchManager.QUERY))

        activity.bottomSheetBinding.btnCancel.performClick()
        idle()
        assertFalse(activity.bottomSheetDialog.isShowing)
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.txtCancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appDrawerListsLauncherAppsAndTapStartsOne() {
        installLauncherApp("org.example.maps", "Alpha Maps")
        installLauncherApp("org.example.notes", "Zeta Notes")
        OverlayView(app).initAppDrawer()
        val activity = Robolectric.buildActivity(AllAppActivity::class.java, started(AllAppActivity::class.java))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val list = activity.findViewById<RecyclerView>(R.id.recylerViewAllApp)
        val items = (0 until list.childCount).map { list.getChildAt(it) }
        val names = items.map { it.findViewById<TextView>(R.id.txtAppName).text.toString() }
        assertTrue(names.toString(), names.containsAll(listOf("Alpha Maps", "Zeta Notes")))

        items[names.indexOf("Zeta Notes")].findViewById<View>(R.id.cardViewAllApp).performClick()
        val launched = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName("org.example.notes", "org.example.notes.Main"), launched.component)
        assertTrue(activity.isFinishing)
    }

    /** The scanner as the overlay's QR action starts it (the camera permission was asked before). */
    private fun openScanner(): QRKodScannerActivity {
        OverlayView(app).initQrKod()
        val activity = Robolectric.buildActivity(QRKodScannerActivity::class.java,
            started(QRKodScannerActivity::class.java)).setup().get()
        idle()
        return activity
    }

    /** A camera-like picture of a QR code: dark modules on white, as ARGB pixels. */
    private fun qrFrame(text: String): RGBLuminanceSource {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) 0xFF000000.toInt() else -1 }
        return RGBLuminanceSource(240, 240, pixels)
    }

    /** Decodes the frame with zxing, as the scanner view does before it hands on the result. */
    private fun decode(frame: RGBLuminanceSource): Result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(frame)))

    private fun installLauncherApp(pkg: String, label: String) {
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

    private fun started(cls: Class<*>): Intent =
        generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == cls.name }
}
