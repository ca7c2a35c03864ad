package app.files.sources

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one kind of worker with its dependencies. The app's WorkerFactory keeps one creator per
 * worker class and hands each request to it.
 */
interface WorkerCreator {
    fun createWorker(context: Context, params: WorkerParameters): ListenableWorker
}
