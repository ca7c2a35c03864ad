/*
 * Downloads each catalog entry's image into the app's device_images directory, then emits the
 * matching catalog model. A failure other than cancellation is logged and that entry is skipped,
 * so the rest of the flow continues.
 */
package app.devices

import by.pellarex.devices.api.response.CatalogResponse
import by.pellarex.devices.db.DeviceCatalogModel
import app.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class ImageDownloadCollector(
    private val downstream: FlowCollector<DeviceCatalogModel>,
    private val repo: DeviceProfileRepository
) : FlowCollector<CatalogResponse> {
    override suspend fun emit(value: CatalogResponse) {
        try {
            val dir = repo.context.filesDir.resolve("device_images")
            val target = dir
                .resolve(value.sku + "." + value.image_url.substringAfterLast("."))
            // Comparing canonical paths rejects names that resolve outside the directory, such as
            // a sku containing ../. This failure is logged like any other.
            require(isInsideDir(dir, target)) { "Invalid image file name" }
            repo.downloadFile(value.image_url, target)
            downstream.emit(
                value.toCatalogModel(
                    dir.absolutePath
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that the generic catch below does not swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            Logger.setTag(repo.tag)
            Logger.error(e, "Download image exception")
        }
    }

    private fun isInsideDir(dir: java.io.File, file: java.io.File): Boolean {
        // The trailing separator stops a sibling directory such as device_images2 from matching
        // the prefix.
        val base = dir.canonicalPath.trimEnd(java.io.File.separatorChar) + java.io.File.separator
        return file.canonicalPath.startsWith(base)
    }
}
