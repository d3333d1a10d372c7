/*
 * Robolectric tests for the recordings list, screen recording and screenshot flows, started from
 * the floating icon or the main screen. Each test fills a SQLite-backed MediaProvider registered
 * under the media store authority and drives activities through AppTestSupport helpers.
 * grantProjection answers the screen-capture request by handing back a Projection binder. Results
 * are read back through helpers: column queries the provider, while recordBroadcasts and iconRes
 * read the shadows of the application and the service. The static recorder and accessibility
 * service instance are cleared after every test so that neither reaches the next one.
 */
package com.sytavex.assistivetouch

import android.Manifest
import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.app.ActivityOptions
import android.content.ContentProvider
import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaRecorder
import android.media.projection.IMediaProjection
import android.media.projection.IMediaProjectionCallback
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sytavex.assistivetouch.AppTestSupport.answerDexter
import com.sytavex.assistivetouch.AppTestSupport.app
import com.sytavex.assistivetouch.AppTestSupport.connectAccessibility
import com.sytavex.assistivetouch.AppTestSupport.idle
import com.sytavex.assistivetouch.AppTestSupport.launchStarted
import com.sytavex.assistivetouch.AppTestSupport.shown
import com.sytavex.assistivetouch.AppTestSupport.startMain
import com.sytavex.assistivetouch.AppTestSupport.tapIcon
import com.sytavex.assistivetouch.AppTestSupport.waitUntil
import com.sytavex.assistivetouch.activity.MainActivity
import com.sytavex.assistivetouch.activity.ScreenRecordActivity
import com.sytavex.assistivetouch.activity.ScreenshotActivity
import com.sytavex.assistivetouch.fragment.ScreenRecordListFragment
import com.sytavex.assistivetouch.fragment.ScreenRecordSettingsFragment
import com.sytavex.assistivetouch.service.AccessibilityServiceAssis
import com.sytavex.assistivetouch.service.AssistiveTouchService
import com.sytavex.assistivetouch.viewmodel.PermissionsListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File
import java.time.Duration

/** J13 recordings list, J14 screen recording, J15 screenshot. */
@RunWith(RobolectricTestRunner::class)
class RecordingTest {

    /**
     * Each registration builds a new provider, whose in-memory database starts empty, so rows
     * inserted by one test never show in another.
     */
    @Before
    fun mediaStore() {
        // Robolectric has no media provider; this one keeps rows in SQLite and files on disk.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun clearStatics() {
        // Both fields are static, so without this one test's recorder or connected service would
        // be seen by the next; the screenshot capture test relies on there being no service
        // instance.
        ScreenRecordActivity.mediaRecorder = null
        AccessibilityServiceAssis.instance = null
    }

    @Test
    @Suppress("DEPRECATION")
    fun recordingsListShowsBothPlaysAndShares() {
        // Durations are milliseconds and dates are seconds: 65_000 ms shows as 00:01:05, and
        // 3_725_000 ms (3725 s = 1 h 2 min 5 s) shows as 01:02:05; 5 shl 20 bytes is 5 x 1048576
        // and shows as 5 MB, while 2_621_440 is 2.5 x 1048576 and shows as 2.5 MB.
        val older = addRecording("ScreenRecord_a.mp4", "Movies/AssistiveTouch/", 65_000, 1_700_000_000, 5L shl 20)
        val newer = addRecording("ScreenRecord_b.mp4", "Movies/AssistiveTouch/", 3_725_000, 1_700_003_600, 2_621_440)
        val main = startMain()
        val rows = openRecordings(main)

        // The expected order puts the row with the later date_modified (3600 s newer) first, and
        // its relative time is built from those seconds times 1000.
        assertEquals(2, rows.size)
        assertEquals(listOf("ScreenRecord_b.mp4", "01:02:05", "2.5 MB",
            DateUtils.getRelativeTimeSpanString(1_700_003_600_000).toString()), texts(rows[0]))
        assertEquals(listOf("ScreenRecord_a.mp4", "00:01:05", "5 MB",
            DateUtils.getRelativeTimeSpanString(1_700_000_000_000).toString()), texts(rows[1]))

        // Tapping the older row's card plays it with a view intent carrying the video MIME type
        // and the exact Uri that insert returned.
        rows[1].findViewById<View>(R.id.cardViewRecord).performClick()
        val play = shadowOf(main).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "video/mp4", older), listOf(play.action, play.type, play.data))

        // Share wraps an ACTION_SEND intent, with the newer row's Uri as its stream, inside a
        // chooser.
        rows[0].findViewById<View>(R.id.imgShare).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, newer), listOf(send.action, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)))
    }

    @Test
    fun recordingsListWarnsWhenNoneInTheAppFolder() {
        // This row passes the provider's query but sits outside Movies/AssistiveTouch/, so nothing
        // is listed and the warning shows instead.
        addRecording("Other.mp4", "Movies/Other/", 1000, 1_700_000_000, 100)
        val main = startMain()
        assertTrue(openRecordings(main).isEmpty())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.txtWarningRecord).visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun recordActionCountsDownRecordsWithStoredSettingsAndIconTapStops() {
        // The lambda sets the recording settings the recorder is later checked against; on this
        // portrait 1080x1920 px screen, 720p is expected as 720 wide by 1280 high, bitrate 4 as
        // 4_000_000 and audio from the microphone.
        val service = tapIcon(5) { it.resolution = "720p"; it.fps = "60"; it.bitrate = "4"; it.recordAudio = true }
        // The icon's resource before recording, compared again after the stop.
        val icon = iconRes(service)
        val controller = launchStarted<ScreenRecordActivity>()
        val activity = controller.get()
        // Granting capture starts a three-second countdown in txtCountTimer; recording begins only
        // when it has run out.
        grantProjection(activity)
        idle()
        val timer = activity.findViewById<TextView>(R.id.txtCountTimer)
        assertEquals("3", timer.text.toString())
        // After one second the timer reads 2 and nothing records yet; two more seconds reach the
        // recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("2", timer.text.toString())
        assertFalse(ScreenRecordActivity.isRecording)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val recorder = shadowOf(ScreenRecordActivity.mediaRecorder!!)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.state)
        assertEquals(listOf(720, 1280, 60, 4_000_000, MediaRecorder.AudioSource.MIC, MediaRecorder.VideoSource.SURFACE),
            recorder.run { listOf(videoWidth, videoHeight, videoFrameRate, videoEncodingBitRate, audioSource, videoSource) })
        // Starting sends one broadcast with action off and stopping later adds on, so the order is
        // checked as a list.
        assertEquals(listOf("off"), recordBroadcasts())

        // The service now shows the record icon; a tap on it opens the recorder again to stop.
        assertEquals(R.drawable.ic_screenrecord_settings, iconRes(service))
        // While recording, the icon tap starts ScreenRecordActivity with ACTION_MAIN; newIntent
        // hands that intent to the running activity, which stops and releases the recorder.
        service.mAssistiveTouchView.performClick()
        val stop = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, ScreenRecordActivity::class.java), stop.component)
        assertEquals(Intent.ACTION_MAIN, stop.action)
        controller.newIntent(stop)
        idle()

        // The shadow taken before the stop still tracks the same recorder, now released.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
        assertEquals(listOf("off", "on"), recordBroadcasts())
        assertEquals(icon, iconRes(service))
        assertTrue(activity.isFinishing)
        // Out of pending (pending rows are not listed), in the folder the recordings list reads.
        assertEquals("Movies/AssistiveTouch/", column(ScreenRecordActivity.outputUri!!, MediaStore.MediaColumns.RELATIVE_PATH))
    }

    @Test
    fun recordCancelledOrStopWithoutRecordingJustCloses() {
        // A stop request with no recording running must finish at once and never ask for screen
        // capture.
        val stop = Intent(app, ScreenRecordActivity::class.java).setAction(ScreenRecordActivity.ACTION_STOP)
        val stopped = Robolectric.buildActivity(ScreenRecordActivity::class.java, stop).setup().get()
        assertTrue(stopped.isFinishing)
        assertNull(shadowOf(stopped).nextStartedActivityForResult)

        tapIcon(5)
        val cancelled = launchStarted<ScreenRecordActivity>().get()
        // Cancelling the capture request finishes the activity without any on or off broadcast.
        val request = shadowOf(cancelled).nextStartedActivityForResult
        shadowOf(cancelled).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(cancelled.isFinishing)
        assertTrue(recordBroadcasts().isEmpty())
    }

    @Test
    fun screenshotActionUsesTheConnectedAccessibilityService() {
        // With an accessibility service connected, the screenshot is taken by its global action
        // and no capture request is answered.
        val assis = connectAccessibility()
        tapIcon(4)
        val activity = launchStarted<ScreenshotActivity>().get()
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT),
            shadowOf(assis).globalActionsPerformed)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun screenshotWithoutAccessibilityCapturesSavesAndShows() {
        // No accessibility instance is set here, so the activity asks for screen capture and
        // grantProjection answers it.
        tapIcon(4)
        val activity = launchStarted<ScreenshotActivity>().get()
        grantProjection(activity)
        idle()
        // Robolectric's ImageReader delivers no frame: the captured picture is handed on here.
        val bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        activity.saveAndShow(bitmap)

        val shown = activity.findViewById<ImageView>(R.id.screenshot)
        assertTrue((shown.drawable as BitmapDrawable).bitmap.sameAs(bitmap))
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The screenshot is the only image row in this test's provider, so the first row that
        // column reads is the saved picture.
        assertEquals("Pictures/AssistiveTouch/", column(images, MediaStore.MediaColumns.RELATIVE_PATH))
        val saved = ContentUris.withAppendedId(images, column(images, MediaStore.MediaColumns._ID)!!.toLong())
        // openFile maps the row id to a cache file, the one saveAndShow wrote the picture into.
        val png = app.contentResolver.openInputStream(saved)!!.use { it.readBytes() }
        // A PNG file starts with one byte followed by the ASCII letters PNG.
        assertEquals("PNG", String(png, 1, 3))
        (shown.parent as View).performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Inserts one video row and returns its content Uri with the new id appended; duration is in
     * milliseconds and modifiedSec in seconds.
     */
    private fun addRecording(name: String, folder: String, duration: Long, modifiedSec: Long, size: Long): Uri =
        app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
            put(MediaStore.Video.Media.TITLE, name.removeSuffix(".mp4"))
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.RELATIVE_PATH, folder)
            put(MediaStore.Video.Media.DURATION, duration)
            put(MediaStore.Video.Media.DATE_MODIFIED, modifiedSec)
            put(MediaStore.Video.Media.SIZE, size)
        })!!

    /** Main card → settings → recordings row, through Dexter's storage check; the rows shown. */
    private fun openRecordings(main: MainActivity): List<View> {
        PermissionsListener.setHasShowScreenRecordListPer(false) // static: another test's grant
        main.findViewById<View>(R.id.cardViewScreenRecord).performClick()
        idle()
        val recordings = shown<ScreenRecordSettingsFragment>(main).requireView().findViewById<View>(R.id.cardViewShowScreenRecord)
        // Dexter asks in its own activity; the user denies first, then allows on a second tap.
        recordings.performClick()
        answerDexter(false, Manifest.permission.READ_EXTERNAL_STORAGE)
        // After the denial, navigation must still be on the settings screen; only the allowed
        // second tap reaches the list.
        assertEquals(R.id.screenRecordSettingsFragment, AppTestSupport.navHost(main).navController.currentDestination!!.id)
        recordings.performClick()
        answerDexter(true, Manifest.permission.READ_EXTERNAL_STORAGE)
        val list = shown<ScreenRecordListFragment>(main).requireView()
        // The list is read on an IO thread and posted back.
        waitUntil("the recordings") { list.findViewById<View>(R.id.progressBarRecord).visibility != View.VISIBLE }
        // A further 100 ms of main-looper time lets the posted rows be laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val rv = list.findViewById<RecyclerView>(R.id.recylerViewRecordList)
        // Only the child views the RecyclerView has laid out are returned, in display order.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Returns the first matching row's column as text, or null if there is none; because the
     * provider hides pending rows, null also results while an item is still pending.
     */
    private fun column(uri: Uri, name: String) = app.contentResolver.query(uri, arrayOf(name), null, null, null)!!
        .use { if (it.moveToFirst()) it.getString(0) else null }

    private fun texts(row: View) = listOf(R.id.txtRecordTitle, R.id.txtRecordDuration, R.id.txtRecordSize,
        R.id.txtRecordModified).map { row.findViewById<TextView>(it).text.toString() }

    /**
     * Keeps only the on and off actions of the broadcasts sent through the application, in the
     * order they were sent.
     */
    private fun recordBroadcasts() = shadowOf(app).broadcastIntents.map { it.action }.filter { it == "on" || it == "off" }

    /**
     * The resource id the icon's current drawable was loaded from, so icon changes can be compared
     * by id.
     */
    private fun iconRes(service: AssistiveTouchService) = shadowOf(service.imageViewAssistiveTouch.drawable).createdFromResId

    /** Answers the screen-capture request with a granted projection, as the system dialog does. */
    private fun grantProjection(activity: Activity) {
        // Answers the activity's latest startActivityForResult, which must be the capture request.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The Projection binder goes under the key that MediaProjectionManager defines for the
        // granted projection.
        val data = Intent().putExtras(Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, Projection()) })
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
    }

    /** The system's projection token: stop() reports back through the callback given to start(). */
    class Projection : IMediaProjection.Stub() {
        /**
         * Set by start and invoked by stop; registerCallback does not store the callback it is
         * given.
         */
        private var callback: IMediaProjectionCallback? = null
        override fun start(c: IMediaProjectionCallback?) { callback = c }
        override fun stop() { callback?.onStop() }
        override fun canProjectAudio() = true
        override fun canProjectVideo() = true
        override fun canProjectSecureVideo() = false
        override fun applyVirtualDisplayFlags(flags: Int) = flags
        override fun registerCallback(c: IMediaProjectionCallback?) {}
        override fun unregisterCallback(c: IMediaProjectionCallback?) {}
        override fun getLaunchCookie(): ActivityOptions.LaunchCookie? = null
        override fun setLaunchCookie(cookie: ActivityOptions.LaunchCookie?) {}
        override fun getTaskId() = -1
        override fun setTaskId(id: Int) {}
        override fun isValid() = true
        override fun notifyVirtualDisplayCreated(id: Int) {}
    }

    /** Media store stand-in: one table for all kinds (content://media/external/<kind>/media[/id]). */
    class MediaProvider : ContentProvider() {
        /**
         * An in-memory database, so each provider instance starts empty. The columns have no
         * types, and is_pending defaults to 0, so inserted rows are listed unless they set it.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE m (_id INTEGER PRIMARY KEY, kind, _display_name, title, mime_type, " +
                "relative_path, is_pending DEFAULT 0, duration, date_modified, _size)")
        }

        override fun onCreate() = true

        // Pending items are hidden, as the system's provider does.
        private fun where(uri: Uri, selection: String?): String {
            val id = if (uri.pathSegments.size > 3) " AND _id = ?" else ""
            return "kind = ? AND is_pending = 0$id" + (selection?.let { " AND ($it)" } ?: "")
        }

        // The values of where's own placeholders (kind, then id), then the caller's
        private fun whereArgs(uri: Uri, args: Array<out String>?): Array<String> =
            (listOfNotNull(uri.pathSegments[1], uri.pathSegments.getOrNull(3)) + args.orEmpty()).toTypedArray()

        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, db.insert("m", null, ContentValues(values).apply { put("kind", uri.pathSegments[1]) }))

        /**
         * The kind, pending and id filters from where come before the caller's selection; groupBy
         * and having are not used.
         */
        override fun query(uri: Uri, columns: Array<out String>?, selection: String?, args: Array<out String>?,
                           sort: String?): Cursor = db.query("m", columns, where(uri, selection), whereArgs(uri, args), null, null, sort)

        /**
         * Updates match only the Uri's last segment, ignoring selection, kind and is_pending, so a
         * pending row can still be found and have its is_pending cleared.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
            db.update("m", values, "_id = ?", arrayOf(uri.lastPathSegment))

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null

        /**
         * Each row's content is a cache file named after its id, opened with the mode string
         * converted by parseMode.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "media-${ContentUris.parseId(uri)}"),
                ParcelFileDescriptor.parseMode(mode))
    }
}
