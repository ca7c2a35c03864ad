package by.pellarex.streamvision

import android.content.ComponentName
import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import by.pellarex.connection.DeviceService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The application as Robolectric runs it (it picks up `Test` + the manifest's application class):
 * the app itself, plus the host's part Robolectric lacks: binding the app's own DeviceService hands
 * over the service's binder and component name, as Android does; and, as each test is a new process,
 * the previous process's one shared device connection is gone (its sockets closed), and so are its
 * device repository, its transfer and message managers, its WorkManager, FileProvider's roots and the snackbar queue.
 */
open class TestStreamVisionApp : StreamVisionApp() {
    override fun onCreate() {
        app.AppHost.endPreviousProcess()
        forget(app.devices.DeviceRepository.Factory::class.java, "cached")
        listOf(app.files.load.CloudLoadManager::class.java, app.device.files.DeviceDownloadManager::class.java,
            by.pellarex.files.cloud.CloudUploadManager::class.java, app.log.SnackbarManager::class.java).forEach { forget(it, "instance") }
        // the snackbar queue (Material's) and the app's last shown message, which the previous process's screens left
        forget(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager")
        forget(Class.forName("app.snackbar.SnackbarDebouncer"), "lastMessage")
        // FileProvider keeps the roots it resolved (the previous process's folders) in a static map
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        val intent = Intent(this, DeviceService::class.java)
        val binder = Robolectric.buildService(DeviceService::class.java, intent).create().get().onBind(intent)
        shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, DeviceService::class.java), binder)
        super.onCreate()
        // WorkManager keeps its instance in a static field too: this process's is made from the app's own configuration
        val config = workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    private fun forget(type: Class<*>, field: String) = type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
}
