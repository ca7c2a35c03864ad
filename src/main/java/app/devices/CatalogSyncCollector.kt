/*
 * Checks each catalog response against the stored device catalog before passing it on. An entry
 * whose stored image URL still matches is applied to the database here, and any other entry goes
 * to the downstream collector.
 */
package app.devices

import by.pellarex.devices.api.response.CatalogResponse
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class CatalogSyncCollector(
    private val downstream: FlowCollector<CatalogResponse>,
    private val outer: CatalogSyncFlow
) : FlowCollector<CatalogResponse> {
    // Entries whose image is already stored are handled here; all others are passed on.
    override suspend fun emit(value: CatalogResponse) {
        val stored = outer.repo.deviceDao.getDeviceCatalog(value.sku)
        // A missing record or a changed image URL makes the value itself the result, so it is
        // forwarded. The local branch always yields null.
        val unsynced = if (stored != null && stored.globalImageUri == value.image_url) {
            if(value.deleted){
                // A deleted entry loses both its stored image file and its row. The result of the
                // file delete is ignored.
                File(stored.localImagePath).delete()
                outer.repo.deviceDao.deleteFromCatalog(value.sku)
            }else{
                value.toCatalogModel(
                    outer.repo.context.filesDir
                        .resolve("device_images").absolutePath
                ).also {
                    outer.repo.deviceDao.insertOrUpdate(it)
                }
            }
            null
        } else value
        if (unsynced != null) downstream.emit(unsynced)
    }
}
