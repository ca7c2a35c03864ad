/*
 * Stores one download of a file from a device as a Room row in "device_download" and passes the
 * same data between Android components as a Parcelable. Each row points at a DeviceFile row: its
 * loadingId must match that row's metadataDevice column, and deleting the parent row removes this
 * one. The unique indices allow only one row per loadingId, sourcePath, receiverPath and position.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because a Parcel is
 * read back strictly in sequence.
 */
package by.pellarex.files.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import java.util.Date

/**
 * Information about downloading file from device
 */
@Entity(
    tableName = "device_download",
    foreignKeys = [ForeignKey(entity = DeviceFile::class, parentColumns = ["metadataDevice"], childColumns = ["loadingId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("loadingId", unique = true), Index("sourcePath", unique = true), Index("receiverPath", unique = true), Index("position", unique = true)]
)
/**
 * position defaults to System.nanoTime() at construction, so rows built one after another get
 * increasing values, and the unique index rejects a second row with an equal value.
 */
data class DownloadDeviceModel(
        @PrimaryKey override val loadingId: String,

        override val sourcePath: String,

        override val sourceSize: Long,

        override val receiverPath: String,

        val deviceSerial: String,

        /**
         * bytes which was received
         */
        override var receivedSize: Long = 0,

        override val createAt: Date = Date(),

        override var state: LoadState = LoadState.CREATED,

        val position: Long = System.nanoTime(),

        override val wifiOnly: Boolean,

        override val deleteAfterLoad: Boolean,

        override var previewUrl: String?,

        override val fileType: FileType,

        override val metadataId: String?
) : LoadModel, Parcelable {

    /**
     * Booleans go out as 1 or 0, and enums go out by name. createAt is written as a Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loadingId)
        parcel.writeString(sourcePath)
        parcel.writeLong(sourceSize)
        parcel.writeString(receiverPath)
        parcel.writeString(deviceSerial)
        parcel.writeLong(receivedSize)
        parcel.writeSerializable(createAt)
        // Enums travel by name, so on read LoadState.valueOf throws IllegalArgumentException if
        // the name matches no constant.
        parcel.writeString(state.name)
        parcel.writeLong(position)
        parcel.writeInt(if (wifiOnly) 1 else 0)
        parcel.writeInt(if (deleteAfterLoad) 1 else 0)
        parcel.writeString(previewUrl)
        parcel.writeString(fileType.name)
        parcel.writeString(metadataId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadDeviceModel> {
        /**
         * Each readString()!! throws NullPointerException if a null was written for that field.
         * Only previewUrl and metadataId are read without it, since they are nullable.
         */
        override fun createFromParcel(parcel: Parcel): DownloadDeviceModel {
            return DownloadDeviceModel(
                    loadingId = parcel.readString()!!,
                    sourcePath = parcel.readString()!!,
                    sourceSize = parcel.readLong(),
                    receiverPath = parcel.readString()!!,
                    deviceSerial = parcel.readString()!!,
                    receivedSize = parcel.readLong(),
                    createAt = parcel.readSerializable() as Date,
                    state = LoadState.valueOf(parcel.readString()!!),
                    position = parcel.readLong(),
                    wifiOnly = parcel.readInt() != 0,
                    deleteAfterLoad = parcel.readInt() != 0,
                    previewUrl = parcel.readString(),
                    fileType = parcel.readString()!!
                            .let { FileType.valueOf(it) },
                    metadataId = parcel.readString()
            )
        }

        /**
         * Every slot starts as null until the framework fills it.
         */
        override fun newArray(size: Int): Array<DownloadDeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
