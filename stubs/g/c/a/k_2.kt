package g.c.a

import android.app.Application

/**
 * Stand-in for an analytics set-up call: d(app) starts it for the app. The app it was started with
 * is kept in `application` for tests to read.
 */
object k_2 {
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun d(app: Application) {
        application = app
    }
}
