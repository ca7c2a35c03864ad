/*
 * Holds activity-wide resources and releases them when the view model is cleared, in a fixed
 * order: cancel every transfer manager, disconnect the device, then stop the file observer.
 */
package app.main

import androidx.lifecycle.ViewModel
import app.device.connection.DeviceConnection
import app.files.sources.FileLoadManager
import app.files.util.FileManager
import app.log.Logger
import dagger.Lazy

class MainViewModel(
        private val loadManagers: Map<FileLoadManager.TransferType, @JvmSuppressWildcards FileLoadManager>,
        private val deviceConnection: Lazy<DeviceConnection>,
        private val fileObserver: FileManager
) : ViewModel() {
    private val tag = "MainActivityVM"

    init {
        Logger.run {
            setTag(tag)
            info("MainActivityVM is created.")
        }
    }

    override fun onCleared() {
        clearLoadManagers()
        disconnectDevice()
        stopFileObserver()
        Logger.run {
            setTag(tag)
            info("MainActivityVM was cleared.")
        }
    }

    private fun disconnectDevice() {
        try {
            // Resolving the dagger Lazy here creates the connection if nothing requested it
            // earlier; any failure is logged and swallowed so stopFileObserver still runs.
            deviceConnection.get().disconnect()
        } catch (e: Exception) {
            Logger.run {
                setTag(tag)
                error(e, "Disconnecting from the device has failed.")
            }
        }
    }

    fun startFileObserver() {
        fileObserver.refreshFiles()
    }

    private fun clearLoadManagers() {
        loadManagers.values.forEach { it.cancelAll() }
    }

    fun stopFileObserver() {
        fileObserver.cleanUp()
    }

}
