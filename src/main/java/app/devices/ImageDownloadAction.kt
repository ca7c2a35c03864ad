/*
 * Runs the image download step. It collects the upstream catalog responses through an
 * ImageDownloadCollector, which emits catalog models to the given collector.
 */
package app.devices

import by.pellarex.devices.api.response.CatalogResponse
import by.pellarex.devices.db.DeviceCatalogModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ImageDownloadAction(
    private val upstream: Flow<CatalogResponse>,
    private val repo: DeviceProfileRepository
) {
    /**
     * Suspends until the upstream flow completes or fails.
     */
    suspend operator fun invoke(collector: FlowCollector<DeviceCatalogModel>) {
        upstream.collect(ImageDownloadCollector(collector, repo))
    }
}
