/*
 * Turns each device from the upstream flow into one multipart form. The form holds four device
 * fields followed by one file part for each stats file recorded for that device in logFiles.
 */
package app.devices

import by.pellarex.devices.db.DeviceModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class StatsUploadCollector(
    private val downstream: FlowCollector<ArrayList<MultipartBody.Part>>,
    private val logFiles: HashMap<DeviceModel, List<File>>
) : FlowCollector<DeviceModel> {

    override suspend fun emit(value: DeviceModel) {
        downstream.emit(
            ArrayList<MultipartBody.Part>().apply {
                add(MultipartBody.Part.createFormData("device_serial", value.serial))
                add(MultipartBody.Part.createFormData("device_sku", value.sku))
                add(
                    MultipartBody.Part.createFormData(
                        "device_hardware_ver", value.hardwareVersion
                    )
                )
                add(
                    MultipartBody.Part.createFormData(
                        "device_software_ver", value.softwareVersion
                    )
                )
                addAll(
                    logFiles[value]!!.map {
                        // Each file keeps its own name and is sent as octet-stream under the
                        // repeated stats_files[] field. An empty file list yields only the four
                        // device fields.
                        MultipartBody.Part.createFormData(
                            "stats_files[]", it.name,
                            it.asRequestBody("application/octet-stream".toMediaType())
                        )
                    }
                )
            }
        )
    }
}
