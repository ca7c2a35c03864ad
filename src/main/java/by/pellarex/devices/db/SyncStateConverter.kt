/*
 * Room converter that stores SyncState as its enum name. valueOf throws on any unknown stored
 * string.
 */
package by.pellarex.devices.db

import androidx.room.TypeConverter

class SyncStateConverter {

    @TypeConverter
    fun getState(type: String): DeviceSyncModel.SyncState = DeviceSyncModel.SyncState.valueOf(type)

    @TypeConverter
    fun getString(status: DeviceSyncModel.SyncState): String = status.name
}
