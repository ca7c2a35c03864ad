/*
 * Describes a file stored on the device as a Room row in table "phone", tied to one FileMetadata
 * row through metadataPhone so that deleting that metadata row also deletes this one. It serves
 * the MediaFile interface by deriving id, uri, name and duration from the stored path and
 * duration. It can also pass between Android components as a Parcelable, written and read field by
 * field in one fixed order.
 */
package by.pellarex.files.db

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.files.sources.MediaFile
import java.io.File
import java.util.Date

@Entity(
        tableName = "phone",
        foreignKeys = [ForeignKey(entity = FileMetadata::class, parentColumns = ["id"], childColumns = ["metadataPhone"], onDelete = ForeignKey.CASCADE)],
        indices = [Index("localUrl", unique = true), Index("downloadedAt"), Index("metadataPhone")]
)
data class PhoneFile(
        @PrimaryKey var localUrl: String,
        val downloadedAt: Date,
        val md5: String,
        val metadataPhone: String,
        var isNew: Boolean = true,
        val fileDuration: Long
) : Parcelable, MediaFile {

        override val id: String
                get() = localUrl

        override val uri: Uri
                get() = Uri.parse("file://$localUrl")

        override val name: String
                get() = File(localUrl).name

        fun getDate(): Date {
                return downloadedAt
        }

        override val duration: Long
                get() = fileDuration

        fun getShareUri(): Uri {
                return Uri.parse(localUrl)
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; a null string makes the
         * !! throw instead of building a half-filled object.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(localUrl)
                parcel.writeSerializable(downloadedAt)
                parcel.writeString(md5)
                parcel.writeString(metadataPhone)
                parcel.writeInt(if (isNew) 1 else 0)
                parcel.writeLong(fileDuration)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android looks up this CREATOR to rebuild instances from a Parcel through the Parcel
         * constructor.
         */
        companion object CREATOR : Parcelable.Creator<PhoneFile> {
                override fun createFromParcel(parcel: Parcel): PhoneFile {
                        return PhoneFile(parcel)
                }

                override fun newArray(size: Int): Array<PhoneFile?> {
                        return arrayOfNulls(size)
                }
        }

        /**
         * Compares five fields but leaves out fileDuration; a value of any other type falls to the
         * inherited identity check and so is unequal.
         */
        override fun equals(other: Any?): Boolean {
                if (other is PhoneFile) {
                        return localUrl == other.localUrl &&
                                md5 == other.md5 &&
                                metadataPhone == other.metadataPhone &&
                                downloadedAt == other.downloadedAt &&
                                isNew == other.isNew
                }
                return super.equals(other)
        }

        /**
         * Mixes the same five fields as equals, so objects that compare equal also hash alike.
         */
        override fun hashCode(): Int {
                var result = localUrl.hashCode()
                result = 31 * result + md5.hashCode()
                result = 31 * result + metadataPhone.hashCode()
                result = 31 * result + downloadedAt.hashCode()
                result = 31 * result + isNew.hashCode()
                return result
        }
}
