/*
 * A flow of multipart part lists, one for each upstream device. Each collection wraps the
 * downstream collector in a StatsUploadCollector that shares this logFiles map.
 */
package app.devices

import by.pellarex.devices.db.DeviceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import java.io.File

internal class StatsUploadFlow(
    private val upstream: Flow<DeviceModel>,
    private val logFiles: HashMap<DeviceModel, List<File>>
) : Flow<ArrayList<MultipartBody.Part>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<MultipartBody.Part>>) {
        upstream.collect(StatsUploadCollector(collector, logFiles))
    }

}
