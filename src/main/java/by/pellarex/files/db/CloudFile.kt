/*
 * Room row for a file held in the cloud, linked through metadataCloud to a FileMetadata row and
 * presented to the app as a MediaFile. Ignore-marked computed properties build the id, display
 * name, date and URIs from stored columns without adding columns to the table. Instances move
 * between Android components as Parcelables, so the writer and the creator must keep the same
 * field order.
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
import java.util.Date

/**
 * Deleting the parent FileMetadata row deletes its cloud rows, and cloudId and cloudUrl are each
 * unique, so a second row with the same cloudUrl breaks the index.
 */
@Entity(
    tableName = "cloud",
    foreignKeys = [ForeignKey(entity = FileMetadata::class, parentColumns = ["id"], childColumns = ["metadataCloud"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("cloudId", unique = true), Index("cloudUrl", unique = true), Index("cloudName"), Index("metadataCloud")]
)
@TypeConverters(DateConverter::class)
data class CloudFile(
    @PrimaryKey
    val cloudId:String,
    @ColumnInfo(name = "cloudName")
    val cloudName:String,
    @ColumnInfo(name = "previewUrl")
    var previewUrl: String? = null,
    @ColumnInfo(name = "cloudUrl")
    val cloudUrl:String,
    @ColumnInfo(name = "shareUrl")
    var shareUrl: String? = null,
    @ColumnInfo(name = "uploadedAt")
    val uploadedAt: Date,
    @ColumnInfo(name = "metadataCloud")
    val metadataCloud:String,
    @ColumnInfo(name = "duration")
    override val duration: Long,
) : Parcelable, MediaFile {
    @get:Ignore
    override val id: String
        get() = cloudId

    // Names that look like a path or URL are shortened to their last segment
    @get:Ignore
    override val name: String
        get() = cloudName.takeIf { it.contains(":/") }?.substringAfterLast("/") ?: cloudName

    @get:Ignore
    val date: Date
        get() = uploadedAt

    /**
     * A null or blank shareUrl yields Uri.EMPTY instead of parsing an empty string.
     */
    @get:Ignore
    val shareUri: Uri
        get() = shareUrl?.takeIf { it.isNotBlank() }?.let { Uri.parse(shareUrl) } ?: Uri.EMPTY

    /**
     * A non-blank previewUrl wins and cloudUrl is the fallback, so a previewUrl of "" makes this
     * parse cloudUrl.
     */
    @get:Ignore
    override val uri: Uri
        get() = Uri.parse(previewUrl?.takeIf { it.isNotBlank() }?:cloudUrl)

    companion object CREATOR: Parcelable.Creator<CloudFile> {
        override fun createFromParcel(parcel: Parcel): CloudFile {
            // Fields are read in the exact order writeToParcel writes them, and each !! crashes if
            // a required string arrives as null.
            return CloudFile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CloudFile?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cloudId)
        parcel.writeString(cloudName)
        parcel.writeString(previewUrl)
        parcel.writeString(cloudUrl)
        parcel.writeString(shareUrl)
        parcel.writeSerializable(uploadedAt)
        parcel.writeString(metadataCloud)
        parcel.writeLong(duration)
    }

}
