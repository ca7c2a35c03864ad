package by.pellarex.devices.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        DeviceModel::class, DeviceCatalogModel::class, NotificationModel::class,
        DeviceUserModel::class, DeviceSyncModel::class
    ], version = 1, exportSchema = false
)
abstract class DeviceDatabase : RoomDatabase() {

    abstract fun deviceDao(): DeviceDao

    companion object {

        fun initDatabase(appContext: Context): DeviceDatabase {
            // Version 1 with destructive fallback: any schema change without a migration drops
            // every table, including pending sync rows.
            return Room.databaseBuilder(appContext, DeviceDatabase::class.java, "device")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
