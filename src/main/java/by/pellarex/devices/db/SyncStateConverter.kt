package by.pellarex.devices.db

class SyncStateConverter {

    /**
     * valueOf throws IllegalArgumentException for a stored string matching no SyncState name.
     */
    fun getState(type: String): DeviceSyncModel.SyncState = DeviceSyncModel.SyncState.valueOf(type)

    /**
     * Stores the enum name, so renaming a constant orphans stored values.
     */
    fun getString(status: DeviceSyncModel.SyncState): String = status.name
}
