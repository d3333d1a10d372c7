package com.sytavex.assistivetouch

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.DexterActivity
import com.sytavex.assistivetouch.activity.MainActivity
import com.sytavex.assistivetouch.service.AccessibilityServiceAssis
import com.sytavex.assistivetouch.service.AssistiveTouchService
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Shared steps of the tests: the app's start, the shown fragment, a started service. */
object AppTestSupport {

    val app: Application get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun nextActivity(): Intent = shadowOf(app).nextStartedActivity

    /** The row at position of a list, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lets work on other threads (GlobalScope delays, the tap timer, Dispatchers.IO) finish, running what it posts. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    /** The MainActivity that startMain built last, to leave the app and come back. */
    lateinit var main: ActivityController<MainActivity>

    /** Starts MainActivity as the launcher does; overlay permission granted unless said. */
    fun startMain(canDrawOverlays: Boolean = true): MainActivity {
        ShadowSettings.setCanDrawOverlays(canDrawOverlays)
        forgetViewModelFactory()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return main.get()
    }

    /** Dexter asks in the activity the app started last; the user allows or denies [permissions]. */
    fun answerDexter(allow: Boolean, vararg permissions: String) {
        val ask = nextActivity()
        check(ask.component!!.className == DexterActivity::class.java.name) { "started: ${ask.component}" }
        if (allow) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, ask).setup()
        if (!allow) shadowOf(dexter.get()).lastRequestedPermission.run {
            dexter.get().onRequestPermissionsResult(requestCode, requestedPermissions,
                IntArray(requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        }
        dexter.pause().stop().destroy() // it has finished; Dexter takes a new request once it is gone
        idle()
    }

    /**
     * AndroidViewModelFactory keeps the first Application it is given in a static field, so without
     * this an AndroidViewModel of a later test in the same JVM gets an earlier test's app.
     */
    fun forgetViewModelFactory() = ViewModelProvider.AndroidViewModelFactory::class.java
        .getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }

    fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The fragment (or dialog fragment) the nav host shows last. */
    inline fun <reified T : Fragment> shown(activity: MainActivity): T =
        navHost(activity).childFragmentManager.fragments.filterIsInstance<T>().last()

    /** The system's list of running services, which the app reads to know the service is on. */
    fun reportRunning(service: Class<*>?) {
        val am = app.getSystemService(ActivityManager::class.java)
        shadowOf(am).setServices(listOfNotNull(service).map { ActivityManager.RunningServiceInfo().apply {
            this.service = ComponentName(app, it)
        } })
    }

    /** Runs the service that the app last asked to start, as the system would. */
    inline fun <reified T : Service> runStartedService(): T {
        val intent = shadowOf(app).nextStartedService
        check(intent.component!!.className == T::class.java.name) { "started: ${intent.component}" }
        val service = Robolectric.buildService(T::class.java, intent).create().startCommand(0, 1).get()
        idle()
        return service
    }

    // The app starts the service itself on the first main-screen resume; settings are stored first
    fun startService(store: (SharedPreferenceController) -> Unit = {}): AssistiveTouchService {
        startMain()
        store(SharedPreferenceController(app))
        return runStartedService()
    }

    /** The service with [action] stored for the icon's single tap, and that tap. */
    fun tapIcon(action: Int, store: (SharedPreferenceController) -> Unit = {}) =
        startService { it.singleTapMenuItemId = action; store(it) }.apply { mAssistiveTouchView.performClick() }

    /** A single tap on the icon: after the 200 ms double-tap wait, action 0 opens the menu; its grid. */
    fun openMenu(service: AssistiveTouchService): RecyclerView {
        service.mAssistiveTouchView.performClick()
        waitUntil("the tap timer") { service.mAlertDialog.isShowing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return service.mAlertDialog.findViewById(R.id.recylerviewOverlay)!!
    }

    // As the system does when the user turns the service on
    fun connectAccessibility(): AccessibilityServiceAssis {
        val service = Robolectric.buildService(AccessibilityServiceAssis::class.java).create().get()
        ReflectionHelpers.callInstanceMethod<Unit>(service, "onServiceConnected")
        return service
    }

    /** Runs the next activity of that class the app starts (earlier ones, such as ad screens, are skipped). */
    inline fun <reified T : Activity> launchStarted(): ActivityController<T> {
        var intent: Intent? = null
        waitUntil(T::class.java.simpleName) {
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }
            intent != null
        }
        return Robolectric.buildActivity(T::class.java, intent).setup()
    }
}
