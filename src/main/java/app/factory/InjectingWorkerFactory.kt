package app.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.files.sources.WorkerCreator
import javax.inject.Provider

/**
 * Builds the workers the component knows through their creators. For any other worker class it
 * returns null, so WorkManager falls back to its default factory.
 */
class InjectingWorkerFactory(
    private val workerCreators: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerCreator>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val workerClass = try { Class.forName(workerClassName) } catch (e: ClassNotFoundException) { return null }
        val creator = workerCreators[workerClass]
            ?: workerCreators.entries.firstOrNull { workerClass.isAssignableFrom(it.key) }?.value
            ?: return null
        return creator.get().createWorker(appContext, workerParameters)
    }
}
