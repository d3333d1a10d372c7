package g.d.a

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import java.io.FileInputStream
import java.net.URL
import java.util.WeakHashMap

/**
 * Stand-in for an image-loading library (an obfuscated name in the original build): b.u(view)
 * starts a request; p(path) names a picture (file path, content/resource uri or http(s) URL) and
 * j().u0(uri) a video's frame; d() crops to fill the view; T and i set the placeholder and error
 * drawables; s0(imageView) shows the placeholder, decodes off the main thread with Android's own
 * decoders and posts the picture (or the error drawable) back to the view.
 */
class b private constructor() {

    class Manager internal constructor(private val context: Context) {
        fun p(path: String) = Request(context, path)

        /** A bitmap request; its source follows with u0. */
        fun j() = Request(context, null)
    }

    class Request internal constructor(private val context: Context, private var source: Any?) {
        private var centerCrop = false
        private var placeholder = 0
        private var error = 0

        fun d() = apply { centerCrop = true }

        fun u0(uri: Uri) = apply { source = uri }

        fun T(placeholder: Int) = apply { this.placeholder = placeholder }

        fun i(error: Int) = apply { this.error = error }

        fun s0(view: ImageView) {
            if (centerCrop) view.scaleType = ImageView.ScaleType.CENTER_CROP
            if (placeholder != 0) view.setImageResource(placeholder)
            targets[view] = this
            Thread {
                val bitmap = try {
                    decode()
                } catch (e: Exception) {
                    null
                }
                main.post {
                    // A recycled row's view may have been given a newer request meanwhile.
                    if (targets[view] === this) {
                        targets.remove(view)
                        if (bitmap != null) view.setImageBitmap(bitmap)
                        else if (error != 0) view.setImageResource(error)
                    }
                }
            }.start()
        }

        private fun decode(): Bitmap? = when (val source = source) {
            is Uri -> MediaMetadataRetriever().run {
                try {
                    setDataSource(context, source)
                    frameAtTime
                } finally {
                    release()
                }
            }
            is String -> {
                val uri = Uri.parse(source)
                when (uri.scheme) {
                    "http", "https" -> URL(source).openStream()
                    null -> FileInputStream(source)
                    else -> context.contentResolver.openInputStream(uri)
                }?.use { BitmapFactory.decodeStream(it) }
            }
            else -> null
        }
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())

        // Latest request of each view; read and written on the main thread only.
        private val targets = WeakHashMap<ImageView, Request>()

        @JvmStatic
        fun u(view: View) = Manager(view.context)
    }
}
