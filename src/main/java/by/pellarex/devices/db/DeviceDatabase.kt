/*
 * Room database file named device, holding the device, catalog, user link, sync and firmware
 * tables and two views, with one DAO reached through deviceDao().
 */
package by.pellarex.devices.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import by.pellarex.files.db.DateConverter

@Database(
    entities = [
        DeviceModel::class, DeviceCatalogModel::class,
        DeviceUserModel::class, DeviceSyncModel::class, FirmwareModel::class
    ], views = [DeviceSyncView::class, DeviceView::class], version = 31, exportSchema = false
)
/**
 * Because they are registered at database level, these converters apply to every entity and view,
 * so Date and SyncState columns need no per-class annotation.
 */
@TypeConverters(DeviceTypeConverter::class, SyncStateConverter::class, DateConverter::class)
abstract class DeviceDatabase : RoomDatabase() {

    abstract fun deviceDao(): DeviceDao

    companion object {

        /**
         * Builds a new instance on each call, and nothing here caches it.
         */
        fun initDatabase(appContext: Context): DeviceDatabase {
            // Destructive fallback: any schema change without a migration drops
            // every table, including pending sync rows.
            return Room.databaseBuilder(appContext, DeviceDatabase::class.java, "device")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
