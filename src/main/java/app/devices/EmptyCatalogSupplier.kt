/*
 * Catalog supplier that returns a new, empty, mutable list on every call.
 */
package app.devices

import by.pellarex.devices.db.DeviceCatalogModel

internal object EmptyCatalogSupplier: () -> List<DeviceCatalogModel> {

    override fun invoke(): List<DeviceCatalogModel> = ArrayList()
}
