/*
 * Room row for a file on the device, whose primary key is also its foreign key to a FileMetadata
 * row, so each metadata row has at most one device file. It acts as a MediaFile through
 * Ignore-marked properties built from the path and creation date. It passes between components as
 * a Parcelable, whose creator must read the four fields in the order writeToParcel writes them.
 */
package by.pellarex.files.db

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.files.sources.MediaFile
import java.io.File
import java.util.Date

/**
 * A path may repeat only with a different createdAt, and deleting the metadata row deletes the
 * matching device row.
 */
@Entity(
    tableName = "device",
    foreignKeys = [ForeignKey(entity = FileMetadata::class, parentColumns = ["id"], childColumns = ["metadataDevice"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("metadataDevice", unique = true), Index("devicePath", "createdAt", unique = true)]
)
@TypeConverters(DateConverter::class)
data class DeviceFile(
    @ColumnInfo(name = "devicePath")
    val devicePath:String,
    @ColumnInfo(name = "originalSize")
    val originalSize:Long,
    @ColumnInfo(name = "createdAt")
    val createdAt:Date,
    @PrimaryKey
    @ColumnInfo(name = "metadataDevice")
    val metadataDevice:String,
) : Parcelable, MediaFile {
    @get:Ignore
    override val id: String
        get() = metadataDevice

    @get:Ignore
    override val name: String
        get() = File(devicePath).name
    @get:Ignore
    val date: Date
        get() = createdAt

    @get:Ignore
    val shareUri: Uri
        get() = Uri.EMPTY

    /**
     * The stored path is parsed as it stands, so a plain filesystem path gives a URI with no
     * scheme.
     */
    @get:Ignore
    override val uri: Uri
        get() = Uri.parse(devicePath)

    // Local files carry no known duration
    @get:Ignore
    override val duration: Long
        get() = -1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(devicePath)
        parcel.writeLong(originalSize)
        parcel.writeSerializable(createdAt)
        parcel.writeString(metadataDevice)
    }
    companion object CREATOR : Parcelable.Creator<DeviceFile> {
        /**
         * Reads the path, size, date and key in the order writeToParcel wrote them, and the !!
         * reads fail on a null string.
         */
        override fun createFromParcel(parcel: Parcel): DeviceFile {
            return DeviceFile(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readSerializable() as Date,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceFile?> {
            return arrayOfNulls(size)
        }
    }

}
