package com.sytavex.assistivetouch.activity

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.MediaScannerConnection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import com.sytavex.assistivetouch.databinding.ActivityScreenshotBinding
import com.sytavex.assistivetouch.databinding.ScreenShotShowBinding
import com.sytavex.assistivetouch.service.AccessibilityServiceAssis
import com.sytavex.assistivetouch.utils.SystemUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes a screenshot: through the accessibility service on API 28+ (the system saves and shows
 * it), otherwise through MediaProjection, saved as a PNG and shown in screen_shot_show.
 */
class ScreenshotActivity : AppCompatActivity() {

    private lateinit var screenshotBinding: ActivityScreenshotBinding
    private lateinit var projectionManager: MediaProjectionManager
    private var display: VirtualDisplay? = null

    companion object {
        const val REQUEST_SCREEN_CAPTURE = 1002
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenshotBinding = ActivityScreenshotBinding.inflate(layoutInflater)
        setContentView(screenshotBinding.root)
        if (AccessibilityServiceAssis.instance?.takeScreenshot() == true) {
            finish()
            return
        }
        // Nothing of this window may show in the capture.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setDimAmount(0f)
        projectionManager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SCREEN_CAPTURE) return
        if (resultCode != RESULT_OK || data == null) {
            finish()
            return
        }
        val metrics = SystemUtils().getScreenSize(this)!!
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        val projection = projectionManager.getMediaProjection(resultCode, data)
        // Capture can also end from outside (the system's stop); display and reader go with it.
        projection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                display?.release()
                imageReader.close()
            }
        }, null)
        display = projection.createVirtualDisplay(
            "Screenshot", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.surface, null, null
        )
        // The first frame is the screenshot; capture stops right after it.
        imageReader.setOnImageAvailableListener({ reader ->
            val image = reader.acquireLatestImage() ?: return@setOnImageAvailableListener
            val plane = image.planes[0]
            // Rows may be padded, so the bitmap is made as wide as a row and cropped after.
            val bitmap = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(plane.buffer)
            image.close()
            reader.setOnImageAvailableListener(null, null)
            display?.release()
            projection.stop()
            reader.close()
            saveAndShow(Bitmap.createBitmap(bitmap, 0, 0, width, height))
        }, Handler(Looper.getMainLooper()))
    }

    /**
     * Saves the picture as a PNG (Pictures/AssistiveTouch) and shows it; a tap closes.
     */
    @VisibleForTesting
    fun saveAndShow(bitmap: Bitmap) {
        val name = "Screenshot_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".png"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/AssistiveTouch/")
            }
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } else {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AssistiveTouch")
            dir.mkdirs()
            val file = File(dir, name)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), null, null)
        }
        val showBinding = ScreenShotShowBinding.inflate(layoutInflater, screenshotBinding.constMain, true)
        showBinding.screenshot.setImageBitmap(bitmap)
        showBinding.root.setOnClickListener { finish() }
    }
}
