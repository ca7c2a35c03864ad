// Stand-in for BigImageView (com.github.piasy:BigImageView, not served by the registry): only the members this app calls.
package com.github.piasy.biv.view

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.loader.ImageLoader
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * A zoomable view of a large image (a SubsamplingScaleImageView inside). showImage brings the
 * image to a local file first: a file Uri is used as it is, a content Uri is copied and an http(s)
 * Uri downloaded into the app's cache (kept there, so a second show is a cache hit), on a
 * background thread; then the view shows the file. A thumbnail, when given, is shown while the
 * image is on its way. The callback hears each step on the main thread.
 */
class BigImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val main = Handler(Looper.getMainLooper())
    private val imageView = SubsamplingScaleImageView(context)
    private var callback: ImageLoader.Callback? = null
    private var loading: Future<*>? = null

    /** Counts the loads; a load whose number is no longer current has been cancelled. */
    @Volatile
    private var generation = 0

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The view that shows the image. */
    @get:JvmName("getSSIV")
    val ssiv: SubsamplingScaleImageView?
        get() = imageView

    /** How the image is scaled when it opens: one of SubsamplingScaleImageView's SCALE_TYPE_ values. */
    fun setInitScaleType(initScaleType: Int) {
        if (initScaleType in SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE..SubsamplingScaleImageView.SCALE_TYPE_START) {
            imageView.setMinimumScaleType(initScaleType)
        }
    }

    fun setImageLoaderCallback(callback: ImageLoader.Callback?) {
        this.callback = callback
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Taps land on the image view, which fills this view.
        imageView.setOnClickListener(listener)
    }

    fun showImage(uri: Uri) = showImage(null, uri)

    fun showImage(thumbnail: Uri?, uri: Uri) {
        cancel()
        val load = ++generation
        val callback = callback
        callback?.onStart()
        loading = executor.submit {
            try {
                if (thumbnail != null) {
                    val thumb = fetch(0, thumbnail, load, callback)
                    onMain(load) { imageView.setImage(ImageSource.uri(Uri.fromFile(thumb))) }
                }
                val file = fetch(1, uri, load, callback)
                onMain(load) {
                    imageView.setImage(ImageSource.uri(Uri.fromFile(file)))
                    callback?.onSuccess(file)
                    callback?.onFinish()
                }
            } catch (e: InterruptedException) {
                // cancelled
            } catch (e: Exception) {
                onMain(load) {
                    callback?.onFail(e)
                    callback?.onFinish()
                }
            }
        }
    }

    /** Stops the load under way; its callback hears nothing more. */
    fun cancel() {
        generation++
        loading?.cancel(true)
        loading = null
    }

    private fun onMain(load: Int, block: () -> Unit) = main.post { if (load == generation) block() }

    /** The local file of the Uri, fetched into the cache when it is not a file Uri. */
    private fun fetch(imageType: Int, uri: Uri, load: Int, callback: ImageLoader.Callback?): File {
        if (uri.scheme == null || uri.scheme == "file") {
            val file = File(uri.path ?: throw IOException("No path in $uri"))
            if (!file.isFile) throw IOException("No such file: $file")
            onMain(load) { callback?.onCacheHit(imageType, file) }
            return file
        }
        val dir = File(context.cacheDir, "big-image").apply { mkdirs() }
        val file = File(dir, sha1(uri.toString()))
        if (file.isFile) {
            onMain(load) { callback?.onCacheHit(imageType, file) }
            return file
        }
        onMain(load) { callback?.onCacheMiss(imageType, file) }
        val part = File(dir, file.name + ".part")
        val (input, length) = when (uri.scheme) {
            "http", "https" -> {
                val connection = URL(uri.toString()).openConnection() as HttpURLConnection
                if (connection.responseCode !in 200..299) {
                    connection.disconnect()
                    throw IOException("HTTP ${connection.responseCode} for $uri")
                }
                connection.inputStream to connection.contentLengthLong
            }
            else -> (context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")) to -1L
        }
        input.use { source ->
            part.outputStream().use { sink ->
                val buffer = ByteArray(64 * 1024)
                var copied = 0L
                var lastPercent = -1
                while (true) {
                    if (Thread.interrupted()) throw InterruptedException()
                    val n = source.read(buffer)
                    if (n < 0) break
                    sink.write(buffer, 0, n)
                    copied += n
                    if (length > 0) {
                        val percent = (copied * 100 / length).toInt()
                        if (percent != lastPercent) {
                            lastPercent = percent
                            onMain(load) { callback?.onProgress(percent) }
                        }
                    }
                }
            }
        }
        if (!part.renameTo(file)) throw IOException("Cannot keep $file")
        return file
    }

    private fun sha1(text: String): String =
        MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private companion object {
        val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "BigImageView").apply { isDaemon = true }
        }
    }
}
