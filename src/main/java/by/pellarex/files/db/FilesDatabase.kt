/*
 * Declares the Room database over seven entity tables and five views. It registers converters for
 * file type, load direction, load state and dates, and exposes the files and load DAOs through a
 * builder that recreates the schema on version changes.
 */
package by.pellarex.files.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import by.pellarex.files.db.views.CloudFileView
import by.pellarex.files.db.views.DeviceFileView
import by.pellarex.files.db.views.LoadView
import by.pellarex.files.db.views.PhoneAndCloudFileView
import by.pellarex.files.db.views.PhoneFileView

@Database(
    entities = [CloudFile::class, DeviceFile::class, FileMetadata::class, PhoneFile::class,
                UploadCloudModel::class, DownloadDeviceModel::class, DownloadCloudModel::class],
    views = [PhoneAndCloudFileView::class, LoadView::class, PhoneFileView::class, CloudFileView::class, DeviceFileView::class],
    version = 20
)
@TypeConverters(
    FileTypeConverter::class,
    LoadDirectionConverter::class,
    LoadStateConverter::class,
    DateConverter::class
)
abstract class FilesDatabase : RoomDatabase() {
    /**
     * Room generates the implementations of both DAO properties.
     */
    abstract val filesDao: FilesDao
    abstract val loadDao: LoadDao

    companion object {
        /**
         * Each call builds a new instance on the "files" database. With destructive fallback, a
         * stored schema version other than 20 without a migration drops and recreates all tables,
         * losing their rows.
         */
        fun initDatabase(appContext: Context): FilesDatabase =
            Room.databaseBuilder(
                appContext,
                FilesDatabase::class.java,
                "files"
            ).fallbackToDestructiveMigration().build()
    }
}
