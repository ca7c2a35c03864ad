/*
 * Runs the same phone-files query as PhoneFilesFactory: the FilesDao phone view, filtered by
 * getTypes and getDeviceKeys, which supply defaults when the query is empty.
 */
package app.files.sources

import androidx.paging.DataSource
import app.paging.repo.AppDatabase
import app.paging.repo.DaoPageFactory
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FilesDao

class PhoneFilesPagingFactory(dao: FilesDao) : DaoPageFactory<FileModel>(dao) {
    override fun createDataSource(dao: AppDatabase): DataSource.Factory<Int, FileModel> {
        return (dao as FilesDao).getPhoneFilesView(getTypes(), getDeviceKeys())
    }
}
