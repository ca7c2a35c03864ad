/*
 * Defines a capture backend that takes screenshots and records video to files. It reports each
 * result through a CaptureListeners object that the caller configures in the listener lambda. The
 * companion supplies the default output location.
 */
package d.a.k.recording

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

interface CaptureApi {

    fun setPaused(enable: Boolean)

    fun captureScreenshot(file: File, listener: (CaptureListeners) -> Unit)

    fun startRecording(file: File, withAudio: Boolean, listener: (CaptureListeners) -> Unit)

    fun stopRecording()

    class CaptureListeners {

        // Each callback must be set before its matching dispatch runs; otherwise reading the
        // lateinit property throws UninitializedPropertyAccessException on the main thread.
        private lateinit var onCaptured: (file: File) -> Unit
        private lateinit var onCaptureError: (throwable: Throwable) -> Unit

        fun setOnCaptured(listener: (file: File) -> Unit) {
            onCaptured = listener
        }

        fun setOnCaptureError(listener: (throwable: Throwable) -> Unit) {
            onCaptureError = listener
        }

        fun dispatchCaptured(data: File) {
            // Callbacks run on the main dispatcher, so listeners can touch views whatever thread
            // reported the result.
            GlobalScope.launch(Dispatchers.Main) {
                onCaptured(data)
            }
        }

        fun dispatchCaptureError(data: Throwable) {
            GlobalScope.launch(Dispatchers.Main) {
                onCaptureError(data)
            }
        }
    }

    companion object CaptureFileProvider {

        /**
         * Builds a new File from the path of the context's default files directory.
         */
        fun getOutputFile(context: Context) =
            File(context.getDefaultFilesDir().absolutePath)
    }
}
