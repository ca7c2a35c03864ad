/*
 * Describes one file seen on a device, stored as a Room row in "metadata" and passed around as a
 * Parcelable. The primary key id is built from deviceSerial, path and date. The secondary
 * constructors fill it the same way, and the shorter one also takes the type from
 * path.getFileType(). name gives the last path segment for display. Parcelling writes id
 * explicitly, so a row keeps its stored key after a round trip.
 */
package by.pellarex.files.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import app.log.Logger

import java.io.File
import java.util.Date

@Entity(
    tableName = "metadata",
    indices = [Index("id", unique = true), Index("deviceSerial", "path", "date", unique = true), Index("date"),
        Index("deviceSerial"), Index("path"), Index("type"), Index("type", "deviceSerial"), Index("size")]
)
/**
 * For deviceSerial "abc" and path "/sdcard/a.txt", id is "abc[/sdcard/a.txt:" followed by
 * date.toString() and "]". Because Date.toString() uses the default time zone, the same instant
 * can give different ids.
 */
data class FileMetadata(
        val deviceSerial: String,
        val path: String,
        val date: Date,
        val size: Long,
        @PrimaryKey val id: String = "$deviceSerial[$path:$date]",
        val type: FileType
) : Parcelable {
    constructor(deviceSerial: String, path: String, date: Date, size: Long) :
            this(deviceSerial, path, date, size, "$deviceSerial[$path:$date]", path.getFileType())

    constructor(deviceSerial: String, path: String, date: Date, size: Long, type: FileType) :
            this(deviceSerial, path, date, size, "$deviceSerial[$path:$date]", type)

    /**
     * For "/sdcard/a.txt" this returns "a.txt". If File throws, the error is logged and the full
     * path is returned.
     */
    val name: String
        get() {
         return try {
            File(path).name
        } catch (e: Exception) {
            Logger.tag("FileMetadata")
            Logger.error(e)
             path
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceSerial)
        parcel.writeString(path)
        parcel.writeSerializable(date)
        parcel.writeLong(size)
        // Writing id itself, rather than rebuilding it on read, keeps a custom id passed to the
        // primary constructor.
        parcel.writeString(id)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileMetadata> {

        override fun createFromParcel(parcel: Parcel): FileMetadata {
            return FileMetadata(
                    deviceSerial = parcel.readString()!!,
                    path = parcel.readString()!!,
                    date = parcel.readSerializable() as Date,
                    size = parcel.readLong(),
                    id = parcel.readString()!!,
                    type = FileType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<FileMetadata?> = arrayOfNulls(size)
    }
}
