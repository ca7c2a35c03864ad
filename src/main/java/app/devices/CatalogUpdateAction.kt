/*
 * Writes a given catalog list to the device DAO in one call, then logs success under the
 * repository's tag.
 */
package app.devices

import by.pellarex.devices.db.DeviceCatalogModel
import app.log.Logger

internal class CatalogUpdateAction(
    private val list: List<DeviceCatalogModel>,
    private val repo: DeviceProfileRepository
) {
    suspend operator fun invoke(){
        repo.deviceDao.updateCatalog(list)
        Logger.setTag(repo.tag)
        Logger.info("Devices from resource added")
    }
}
