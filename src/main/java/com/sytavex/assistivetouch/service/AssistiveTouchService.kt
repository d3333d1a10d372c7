/*
 * Keeps a floating icon in an overlay window while the service runs, and turns taps on it into
 * configured actions. onCreate builds the views and window parameters, reads the stored size,
 * alpha, icon and tap bindings, and subscribes to listener streams that re-add the view to apply
 * changes. It also registers a receiver whose "on" and "off" actions hide or swap the icon.
 * Dragging moves the icon through mParams, and on release it snaps to the nearest screen edge with
 * a short animation. A 200 ms wait on a background thread, sharing the volatile waitDouble flag,
 * splits clicks into single and double taps; each tap type and a long press goes through
 * assistiveTouchClick to an OverlayView action or the menu dialog.
 */
package com.sytavex.assistivetouch.service

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RemoteViews

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat

import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.activity.MainActivity
import com.sytavex.assistivetouch.activity.OverlayNativeBannerActivity
import com.sytavex.assistivetouch.amplitude.AnalyticsHelper
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.utils.SystemUtils
import com.sytavex.assistivetouch.utils.Utils
import com.sytavex.assistivetouch.view.OverlayView
import com.sytavex.assistivetouch.viewmodel.AssistiveTouchDisplayListener
import com.sytavex.assistivetouch.viewmodel.DismissAlertListener
import com.sytavex.assistivetouch.viewmodel.EmojiIconListener
import com.sytavex.assistivetouch.viewmodel.OverlayBannerListener
import com.sytavex.assistivetouch.window.registerDraggableTouchListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import kotlin.math.min

class AssistiveTouchService : Service() {

    /**
     * Screen size in pixels, filled by calculateForMyPhone before the icon is added; it bounds
     * edge snapping and sizes the menu windows.
     */
    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0
    private var mStatusBarHeight: Int = 0
    /**
     * Icon position just before a snap, used as the start point of the snap animation.
     */
    private var lastAssistiveTouchViewX: Int = 0
    private var lastAssistiveTouchViewY: Int = 0

    // Single Tap, Double Tap, Long Tap menu ItemNameId
    private var singleTapMenuItemNameId: Int = 0
    private var doubleTapMenuItemNameId: Int = 0
    private var longPressMenuItemNameId: Int = 0

    /**
     * True while no first tap is pending. The click listener on the main thread and the sleeping
     * tap thread both read and write it, hence volatile.
     */
    @Volatile var waitDouble = true
    /**
     * Raw stored values for size, alpha and icon. 0 means nothing is stored, and the defaults are
     * then kept.
     */
    private var size = 0
    private var alpha = 0
    private var icon = 0
    private var flashOn = false
    /**
     * Set by the "off" broadcast when the icon is not hidden. While true, a click opens the screen
     * record activity and a long press does nothing.
     */
    private var isRecordService = false

    lateinit var mWindowManager: WindowManager
    lateinit var mParams: WindowManager.LayoutParams
    private lateinit var systemUtils: SystemUtils
    private lateinit var intentService: Intent
    private lateinit var sharedPreferenceController: SharedPreferenceController

    lateinit var mInflater: LayoutInflater
    lateinit var mAssistiveTouchView: View
    lateinit var mInflateAssistiveTouchView: View
    lateinit var imageViewAssistiveTouch: ImageView
    lateinit var mBulider: AlertDialog.Builder
    lateinit var mAlertDialog: AlertDialog

    private lateinit var mOverlayView: OverlayView
    private lateinit var assistiveTouchIcon: ImageView
    private lateinit var viewMain: View
    private lateinit var viewOverlay: View
    private lateinit var viewBrightness: View
    private lateinit var mainOverlayConstraint: ConstraintLayout
    private lateinit var bannerViewOverlay: ConstraintLayout
    private var listJson: String? = null

    companion object {
        /**
         * Assigned in onCreate and unregistered in onDestroy. Because it lives in the companion, a
         * newer service instance overwrites the reference.
         */
        lateinit var broadcastReceiver: BroadcastReceiver
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The !! means a null intent throws NullPointerException. No binder is returned, so
        // clients cannot bind.
        intentService = intent!!
        return null
    }

    @SuppressLint("Range")
    override fun onCreate() {
        super.onCreate()
        // Order matters. init creates systemUtils, the inflated views and the preferences.
        // calculateForMyPhone needs those, and createAssistiveTouchView uses the screen width it
        // computes for the start x.
        init()
        calculateForMyPhone()
        createAssistiveTouchView()
        createNotification()
        // observeForever has no lifecycle owner, so every emission dismisses the menu dialog for
        // as long as the process lives.
        DismissAlertListener.isClick.observeForever {
            mAlertDialog.dismiss()
        }

        //Receiver data from Setting
        imageViewAssistiveTouch = mAssistiveTouchView.findViewById<ImageView>(R.id.imgAssistive)
        // Read after imageViewAssistiveTouch is rebound to the real icon ImageView, because the
        // three setup calls below modify that view.
        size = sharedPreferenceController.displaySize
        alpha = sharedPreferenceController.displayAlpha
        icon = sharedPreferenceController.displayIcon
        // Get ItemNameIds
        singleTapMenuItemNameId = sharedPreferenceController.singleTapMenuItemId
        doubleTapMenuItemNameId = sharedPreferenceController.doubleTapMenuItemId
        longPressMenuItemNameId = sharedPreferenceController.longPressMenuItemId

        assistiveTouchDisplaySizeListener()
        assistiveTouchDiplayAlphaListener()
        assistiveTouchIconListener()

        // "off" either removes the attached icon, when the hide preference is set, or shows the
        // record image and sets isRecordService. "on" reverses this by re-adding the icon or
        // restoring the stored icon. Each windowToken check stops a double add or a remove of a
        // detached view.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val hideIconWhileRecording = sharedPreferenceController.iconVisibleInvisible
                when (intent?.action) {
                    "off" -> if (hideIconWhileRecording) {
                        if (mAssistiveTouchView.windowToken != null) {
                            mWindowManager.removeView(mAssistiveTouchView)
                        }
                    } else {
                        imageViewAssistiveTouch.setImageResource(R.drawable.ic_screenrecord_settings)
                        isRecordService = true
                    }
                    "on" -> if (hideIconWhileRecording) {
                        if (mAssistiveTouchView.windowToken == null) {
                            mWindowManager.addView(mAssistiveTouchView, mParams)
                        }
                    } else {
                        imageViewAssistiveTouch.setImageResource(sharedPreferenceController.displayIcon)
                        isRecordService = false
                    }
                }
            }
        }
        val intentFilter = IntentFilter().apply {
            addAction("on")
            addAction("off")
        }
        registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Used both as the channel id here and as the channel id of the foreground notification.
     */
    private val startOverlayServiceNotification = "com.sytavex.assistivetouch"

    private fun createNotification() {
        // Channels exist only from Android O. On older versions the builder ignores the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(startOverlayServiceNotification, "servicenotification", NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    //Create Notification Service when starting to give AssistiveTouch
    private fun showNotification(): Notification {
        val actionIntent = Intent(this, MainActivity::class.java)
        val contentPendingIntent = PendingIntent.getActivity(this, 0, actionIntent, 0)

        //Create a custom notification for the notification bar
        val notificationView: RemoteViews = RemoteViews(packageName, R.layout.layout_notification_assistiveservice)
        val notification: Notification =
            NotificationCompat.Builder(this, startOverlayServiceNotification).setContentText("Assistive Touch")
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(notificationView).setSmallIcon(R.drawable.ic_notification3)
                .setContentIntent(contentPendingIntent).build()
        // Promotes the service to the foreground under notification id 123. This runs on every
        // onStartCommand.
        startForeground(123, notification)
        return notification
    }

    private fun init() {
        systemUtils = SystemUtils()
        mBulider = AlertDialog.Builder(this, R.style.AppTheme)
        mAlertDialog = mBulider.create()
        assistiveTouchIcon = ImageView(this)
        mParams = WindowManager.LayoutParams()
        mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mInflater = LayoutInflater.from(this)
        // The icon layout is what gets added to the window. layout_overlay_menu is inflated twice
        // below, giving two separate view trees.
        mAssistiveTouchView = mInflater.inflate(R.layout.layout_overlay_icon, null)
        mInflateAssistiveTouchView = mInflater.inflate(R.layout.layout_overlay_menu, null)
        imageViewAssistiveTouch = ImageView(this)

        viewMain = mInflater.inflate(R.layout.layout_overlay_menu, null)
        viewOverlay = viewMain.findViewById(R.id.custom_overlaymain_view)
        viewBrightness = viewMain.findViewById(R.id.custom_view_brightness)
        mainOverlayConstraint = viewMain.findViewById(R.id.mainOverlayConstraint)
        bannerViewOverlay = viewMain.findViewById(R.id.bannerViewOverlay)

        sharedPreferenceController = SharedPreferenceController(this)
    }

    // SIZE Display
    private fun assistiveTouchDisplaySizeListener() {
        Log.e("Size", size.toString())
        // Size 0 means none stored, and the layout's own size is kept. A non-zero value is applied
        // in pixels to both width and height, so the icon stays square.
        if (size != 0) {
            imageViewAssistiveTouch.layoutParams.height = size
            imageViewAssistiveTouch.layoutParams.width = size
            sharedPreferenceController.displaySize = size
        }
        // A new size is applied only while the icon is attached. Removing and re-adding the view
        // makes the window re-lay it out with the new params. Without a window token the emission
        // is ignored here.
        AssistiveTouchDisplayListener.size.observeForever {
            if (mAssistiveTouchView.windowToken != null) {
                imageViewAssistiveTouch.layoutParams.height = it
                imageViewAssistiveTouch.layoutParams.width = it
                mWindowManager.removeView(mAssistiveTouchView)
                mWindowManager.addView(mAssistiveTouchView, mParams)
            }
        }
    }

    // ALPHA Display
    private fun assistiveTouchDiplayAlphaListener() {
        if (alpha != 0) {
            // The stored value counts sevenths, so 7 gives 1.0 and 4 gives about 0.57. With
            // nothing stored the icon uses 0.8.
            imageViewAssistiveTouch.alpha = alpha.toFloat() / 7
            sharedPreferenceController.displayAlpha = alpha
        } else {
            imageViewAssistiveTouch.alpha = 0.8F
        }
        // The emitted value is already a float alpha and is set after the view is re-added.
        AssistiveTouchDisplayListener.alpha.observeForever {
            if (mAssistiveTouchView.windowToken != null) {
                mWindowManager.removeView(mAssistiveTouchView)
                mWindowManager.addView(mAssistiveTouchView, mParams)
                imageViewAssistiveTouch.alpha = it
            }
        }

    }

    // ASSISTIVETOUCH EMOJI Listener
    private fun assistiveTouchIconListener() {
        // 0 means no icon is stored, and the layout's default image is kept.
        if (icon != 0) {
            mAssistiveTouchView.findViewById<ImageView>(R.id.imgAssistive)
                .setImageResource(icon)
        }
        // The new drawable is set between the remove and the add, and only while the icon is
        // attached.
        EmojiIconListener.selectItem.observeForever {
            if (mAssistiveTouchView.windowToken != null) {
                mWindowManager.removeView(mAssistiveTouchView)
                mAssistiveTouchView.findViewById<ImageView>(R.id.imgAssistive)
                    .setImageResource(it.drawable)
                mWindowManager.addView(mAssistiveTouchView, mParams)
            }
        }
    }

    // MOST IMPORTANT CALCULATE SCREEEN MAIN, ALERT,... Dialog
    private fun calculateForMyPhone() {
        val screenSize: DisplayMetrics? = systemUtils.getScreenSize(this)
        // The !! throws if SystemUtils returns no metrics. The menu view is made square at 75% of
        // the screen width, for example 810 by 810 on a 1080-pixel-wide screen.
        mScreenWidth = screenSize!!.widthPixels
        mScreenHeight = screenSize.heightPixels
        mStatusBarHeight = systemUtils.getStatusBarHeight(this)
        mInflateAssistiveTouchView.layoutParams = WindowManager.LayoutParams(
            (mScreenWidth * 0.75).toInt(), (mScreenWidth * 0.75).toInt()
        )
    }

    private fun createAssistiveTouchView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // TOP|LEFT gravity makes x and y offsets from the top-left corner, so the icon starts at
        // the right edge, 520 pixels down. FLAG_NOT_FOCUSABLE leaves key input to the windows
        // behind.
        mParams.x = mScreenWidth
        mParams.y = 520
        mParams.gravity = Gravity.TOP or Gravity.LEFT
        mParams.format = PixelFormat.RGBA_8888
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        mOverlayView = OverlayView(this@AssistiveTouchService)
        // From Android M the icon is added only when the overlay permission is granted. Otherwise
        // it stays detached, and every windowToken check elsewhere skips its window updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                if (mAssistiveTouchView.windowToken == null) {
                    mWindowManager.addView(mAssistiveTouchView, mParams)
                }
            }
        } else {
            if (mAssistiveTouchView.windowToken == null) {
                mWindowManager.addView(mAssistiveTouchView, mParams)
            }
        }
        // The first callback reports the current window position. The second places the icon
        // directly and restores the stored alpha (0.8 while none is stored). The third snaps it to
        // the nearest edge and lowers alpha to 0.5 two seconds later.
        mAssistiveTouchView.registerDraggableTouchListener(
            { Point(mParams.x, mParams.y) },
            { x, y ->
                setPosition(x, y, true)
                val storedAlpha = sharedPreferenceController.displayAlpha
                imageViewAssistiveTouch.alpha = if (storedAlpha != 0) storedAlpha / 7F else 0.8F
            },
            { x, y ->
                setPosition(x, y, false)
                GlobalScope.launch(Dispatchers.Main) {
                    delay(2000)
                    imageViewAssistiveTouch.alpha = 0.5F
                }
            }
        )
        // Clicks are split three ways: recording mode opens the record screen, a second tap within
        // 200 ms is a double tap, and otherwise a single tap fires after the wait.
        mAssistiveTouchView.setOnClickListener {
            if (isRecordService) {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.component = ComponentName(
                    "com.sytavex.assistivetouch", "com.sytavex.assistivetouch.activity.ScreenRecordActivity"
                )
                startActivity(intent)
            } else {
                // Example: the first tap sets the flag false and starts a thread that sleeps 200
                // ms. A second tap inside that time sees false, sets it true and runs the double
                // tap, so the waking thread finds true and does nothing. Without a second tap the
                // thread finds false, resets it and runs the single tap on the main thread.
                if (waitDouble) {
                    waitDouble = false
                    Thread {
                        try {
                            Thread.sleep(200)
                            if (!waitDouble) {
                                waitDouble = true
                                // runBlocking on Dispatchers.Main makes the UI work run on the
                                // main thread while the worker thread waits for it.
                                runBlocking(Dispatchers.Main) {
                                    singleAssistiveTouchClick()
                                }
                            }
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }.start()
                } else {
                    waitDouble = true
                    doubleAssistiveTouchClick()
                }
            }
        }
        // Returning true consumes the long press, so the click listener does not also fire. A
        // fresh OverlayView is built before dispatching.
        mAssistiveTouchView.setOnLongClickListener {
            if (!isRecordService) {
                //Send click long-press event to Amplitude server
                AnalyticsHelper.getInstance(this@AssistiveTouchService).logAssistiveTouchClickEvent("LONG-PRESS")

                mOverlayView = OverlayView(this@AssistiveTouchService)
                assistiveTouchClick(longPressMenuItemNameId)
            }
            true
        }
    }

    /**
     * During a drag the window is moved directly. On release the position is stored and then
     * snapped by setAssitiveTouchViewAlign.
     */
    private fun setPosition(x: Int, y: Int, inAnimation: Boolean) {
        mParams.x = x
        mParams.y = y
        if (inAnimation) {
            mWindowManager.updateViewLayout(mAssistiveTouchView, mParams)
        } else {
            setAssitiveTouchViewAlign()
        }
    }

    // CALCULATE DRAG X,Y INSTEAD AUTOMATICS AT BORDER ON THE SCREEN
    private fun setAssitiveTouchViewAlign() {
        // Sizes come from the last layout pass of the attached view.
        val measuredWidth: Int = mAssistiveTouchView.measuredWidth
        val measuredHeight: Int = mAssistiveTouchView.measuredHeight
        // Distances from the icon's centre to each screen edge. The icon is square, so the
        // crossed half-width and half-height in the first two are the same.
        val distTop: Int = mParams.y + measuredWidth / 2
        val distLeft: Int = mParams.x + measuredHeight / 2
        val distRight: Int = mScreenWidth - mParams.x - measuredWidth / 2
        val distBottom: Int = mScreenHeight - mParams.y - measuredHeight / 2
        // Example on a 1080x1920 screen with a 150-pixel icon at x=100, y=800: top 875, left 175,
        // right 905, bottom 1045. Left is smallest, so x becomes 0 and y stays. The checks are
        // separate ifs, so a tie snaps on both axes.
        val min = min(min(distLeft, distRight), min(distTop, distBottom))
        //Calculate the starting coordinate of the float window
        lastAssistiveTouchViewX = mParams.x
        lastAssistiveTouchViewY = mParams.y
        // Calculate the end coordinates of the window based on the starting coordinate
        if (min == distTop) {
            mParams.y = 0
        }
        if (min == distLeft) {
            mParams.x = 0
        }
        if (min == distRight) {
            mParams.x = mScreenWidth - measuredWidth
        }
        if (min == distBottom) {
            mParams.y = mScreenHeight - measuredHeight
        }
        // Animates from the position before the snap to the snapped one. dimOnEnd is false, so
        // the icon's alpha is not changed when the animation ends.
        myAssitiveTouchAnimator(lastAssistiveTouchViewX, mParams.x, lastAssistiveTouchViewY, mParams.y, false).start()
    }

    /**
     * Animates X and Y together over 100 ms with deceleration. Each frame writes the values into
     * mParams and moves the window.
     */
    private fun myAssitiveTouchAnimator(fromX: Int, toX: Int, fromY: Int, toY: Int, dimOnEnd: Boolean): ValueAnimator {
        val animator = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofInt("X", fromX, toX), PropertyValuesHolder.ofInt("Y", fromY, toY)
        )
        animator.duration = 100
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val currentX: Int = animation.getAnimatedValue("X") as Int
            val currentY: Int = animation.getAnimatedValue("Y") as Int
            mParams.x = currentX
            mParams.y = currentY
            // The guard matters because the receiver or listeners can remove the icon while an
            // animation is still running.
            if (mAssistiveTouchView.windowToken != null) {
                mWindowManager.updateViewLayout(mAssistiveTouchView, mParams)
            }
        }

        // Set the icon transparency when the animation ends
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (dimOnEnd) {
                    mAssistiveTouchView.setAlpha(0.85F)
                }
            }
        })
        return animator
    }

    // DOUBLE CLICK TOUCH ASSITIVETOUCH
    private fun doubleAssistiveTouchClick() {
        // Unlike single tap and long press, this reuses the current mOverlayView instead of
        // creating a new one.
        assistiveTouchClick(doubleTapMenuItemNameId)

        //Send click double-tap event to Amplitude server
        AnalyticsHelper.getInstance(this@AssistiveTouchService).logAssistiveTouchClickEvent("DOUBLE-TAP")
    }

    // SINGLE CLICK TOUCH ASSITIVETOUCH
    internal fun singleAssistiveTouchClick() {
        // Each single tap gets a new OverlayView, which becomes the dialog content if the menu
        // opens.
        mOverlayView = OverlayView(this@AssistiveTouchService)
        assistiveTouchClick(singleTapMenuItemNameId)

        //Send click single-tap event to Amplitude server
        AnalyticsHelper.getInstance(this@AssistiveTouchService).logAssistiveTouchClickEvent("SINGLE-TAP")
    }

    /**
     * Runs the action bound to the given menu item id; 0 opens the Overlay Menu.
     * Shared by single tap, double tap and long press.
     */
    private fun assistiveTouchClick(clickItemId: Int) {
        // Send click Overlay menu item to Amplitude server
        AnalyticsHelper.getInstance(this@AssistiveTouchService).logOverlayClickItem(clickItemId.toString())

        // Ids with no branch, such as 1, do nothing. Id 13 toggles the flashlight through this
        // service's own state rather than through OverlayView.
        when (clickItemId) {
            0 -> openOverlayMenu()
            2 -> mOverlayView.initHome()
            3 -> mOverlayView.initNotification()
            4 -> mOverlayView.initScreenshots()
            5 -> mOverlayView.initScreenRecord()
            6 -> mOverlayView.initPower()
            7 -> mOverlayView.initLock()
            8 -> mOverlayView.initLocation()
            9 -> mOverlayView.initWifi()
            10 -> mOverlayView.initBack()
            11 -> mOverlayView.initAirPlane()
            12 -> mOverlayView.initAutoRotate()
            13 -> initFlashService()
            14 -> mOverlayView.initData()
            15 -> mOverlayView.initVolume()
            16 -> mOverlayView.initQrKod()
            17 -> mOverlayView.initNFC()
            18 -> mOverlayView.initAlarm()
            19 -> mOverlayView.initRecent()
            20 -> mOverlayView.initAppDrawer()
        }
    }

    // Open Overlay Menu
    private fun openOverlayMenu() {
        // For non-premium users a banner activity is also started. NEW_TASK is required because a
        // service has no activity task to start it in.
        if (!sharedPreferenceController.premiumBilling) {
            val intentAdsOverlay = Intent(this, OverlayNativeBannerActivity::class.java)
            intentAdsOverlay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Run banner ads in another Task
            startActivity(intentAdsOverlay)
            // Tell the banner listener to update
            OverlayBannerListener.setStatus("update")
        }

        // Send click Overlay On-Off state to Amplitude server
        AnalyticsHelper.getInstance(this@AssistiveTouchService).logOverlayOnOff("ON")

        // The icon stays hidden while the dialog is open, and the dismiss listener below brings it
        // back at full alpha.
        mAssistiveTouchView.setVisibility(View.INVISIBLE)
        // The window type is set before show because a dialog from a service context has no
        // activity token to attach to.
        mAlertDialog.window?.setType(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        mAlertDialog.show()
        // The attributes are changed after show. The dialog becomes a square of 80% of the screen
        // width, for example 864 pixels on a 1080-pixel-wide screen.
        val lp = mAlertDialog.window!!.attributes
        lp.width = (mScreenWidth * 0.8).toInt()
        lp.height = (mScreenWidth * 0.8).toInt()
        lp.alpha = 0.98f
        mAlertDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        mAlertDialog.window!!.attributes = lp
        mAlertDialog.window!!.setContentView(mOverlayView)
        // The listener is set again on each open and replaces the previous one.
        mAlertDialog.setOnDismissListener {
            mAssistiveTouchView.setAlpha(1F)
            mAssistiveTouchView.setVisibility(View.VISIBLE)

            // Send click Overlay On-Off state to Amplitude server
            AnalyticsHelper.getInstance(this@AssistiveTouchService).logOverlayOnOff("OFF")
        }
    }

    // Turn on, off Flash light
    private fun initFlashService(): Boolean {
        // Flips the flag, drives the hardware through SystemUtils, mirrors the state into Utils
        // and returns the new state.
        return if (!flashOn) {
            systemUtils.turnFlashlightOn(this)
            flashOn = true
            Utils.setFlash(flashOn)
            true
        } else {
            systemUtils.turnFlashlightOff(this)
            flashOn = false
            Utils.setFlash(flashOn)
            false
        }
    }

    fun isFlash(): Boolean {
        return flashOn
    }

    /**
     * Only overwrites the local flag and does not switch the flashlight, so the next toggle acts
     * on the value set here.
     */
    fun setFlash(isFlash: Boolean) {
        this.flashOn = isFlash
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showNotification()
        // START_STICKY asks the system to recreate the service after it is killed, and the
        // notification is shown again through this call.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // remove assitive touch view
        if (mAssistiveTouchView.windowToken != null) {
            mWindowManager.removeView(mAssistiveTouchView)
        }
        unregisterReceiver(broadcastReceiver)
        sendBroadcast(Intent("true"))
    }
}
