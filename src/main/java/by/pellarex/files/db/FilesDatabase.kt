package by.pellarex.files.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import by.pellarex.files.db.views.LoadView

@Database(
    entities = [FileMetadata::class, DeviceFile::class, CloudFile::class, PhoneFile::class,
                LoadView::class],
    version = 1
)
@TypeConverters(
    FileTypeConverter::class,
    LoadGroupConverter::class,
    LoadStatusConverter::class
)
abstract class FilesDatabase : RoomDatabase() {
    abstract fun getFilesDao(): FilesDao
    abstract fun getLoadDao(): LoadDao

    companion object {
        /**
         * On a version change without a migration, Room drops and recreates every table, so all
         * stored files and loads are lost.
         */
        fun initDatabase(appContext: Context): FilesDatabase =
            Room.databaseBuilder(
                appContext,
                FilesDatabase::class.java,
                "files"
            ).fallbackToDestructiveMigration().build()
    }
}
