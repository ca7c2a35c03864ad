/*
 * Pages one device's files. Types are read from the "type" query key rather than "metadata.type",
 * and the device list is always just currentDevice, whatever the query holds.
 */
package app.files.sources

import androidx.paging.DataSource
import app.paging.repo.AppDatabase
import app.paging.repo.DaoPageFactory
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FilesDao

class DeviceFilesFactory(dao: FilesDao, val currentDevice: String) :
    DaoPageFactory<FileModel>(dao) {
    override fun createDataSource(dao: AppDatabase): DataSource.Factory<Int, FileModel> {
        return (dao as FilesDao).getDeviceFilesView(
            getTypes("type"),
            listOf(currentDevice)
        )
    }
}
