/*
 * Declares the device data contract on top of FirmwareRepository, and hands out one shared
 * implementation through the Factory companion. The first getInstance call builds a
 * DeviceProfileRepository, and every later call returns that same object.
 */
package app.devices

import android.content.Context
import androidx.lifecycle.LiveData
import app.avatar.CurrentUser
import app.firmware.api.DeviceService2
import by.pellarex.devices.db.DeviceCatalogModel
import by.pellarex.devices.db.DeviceDao
import by.pellarex.devices.db.DeviceModel
import by.pellarex.devices.db.DeviceView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface DeviceRepository : FirmwareRepository {
    fun getDevice(deviceId: String): LiveData<DeviceView?>

    val devices: LiveData<List<DeviceView>>

    suspend fun checkDevice(profileId: String): Boolean

    suspend fun loadDevices(sku: String): List<DeviceView>

    suspend fun saveDevice(device: DeviceModel, forceSave: String)

    fun setEnabled(deviceId: String, deviceEnabled: Boolean)

    fun removeDevice(deviceView: DeviceView)

    fun setFlag(flagId: String, flagValue: Boolean)

    suspend fun sync()

    fun catalogsFlow(): Flow<List<DeviceCatalogModel>>

    /**
     * Downloads the device catalog and stores it when collected.
     */
    val flow: Flow<DeviceCatalogModel?>

    companion object Factory {
        // Holds the shared instance across calls and stays null until getInstance first runs.
        private var cached: DeviceRepository? = null

        fun getInstance(
            context: Context,
            userManager: LiveData<CurrentUser>,
            deviceDao: DeviceDao,
            api: DeviceService2,
            analytics: Job? = null
        ): DeviceRepository {
            // Only the first call's arguments are used, so a different context, DAO, api or job
            // passed later has no effect.
            if (cached == null) {
                cached = DeviceProfileRepository(context, userManager, deviceDao, api, analytics)
            }

            return cached!!
        }
    }
}
