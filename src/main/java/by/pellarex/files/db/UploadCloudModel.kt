/*
 * Records one upload of a device file to the cloud as a Room row in table "cloud_upload", whose
 * sourcePath refers to a PhoneFile row and is deleted along with it. Unique indices allow at most
 * one row per loading id, source path, receiver path and position. Progress is kept in the mutable
 * receivedSize and state. partNumber derives the next chunk from that progress and the chunk size,
 * and loadUrl puts that number into the receiver path template. The row can also pass between
 * Android components as a Parcelable, with its enums carried by name.
 */
package by.pellarex.files.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

@Entity(
    tableName = "cloud_upload",
    foreignKeys = [ForeignKey(entity = PhoneFile::class, parentColumns = ["localUrl"], childColumns = ["sourcePath"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("loadingId", unique = true), Index("sourcePath", unique = true), Index("receiverPath", unique = true), Index("position", unique = true)]
)
/**
 * Defaults fill in a new row: receivedSize 0, createAt now, state CREATED, and position from
 * System.nanoTime. Because position has a unique index, a second row with the same value fails to
 * insert.
 */
data class UploadCloudModel(@PrimaryKey override val loadingId: String,
                            override val sourcePath: String,
                            override val sourceSize: Long,
                            override val receiverPath: String,
                            val chunkSize: Int,
                            override var receivedSize: Long = 0,
                            override val createAt: Date = Date(),
                            override var state: LoadState = LoadState.CREATED,
                            val position: Long = System.nanoTime(),
                            override val wifiOnly: Boolean,
                            override val deleteAfterLoad: Boolean,
                            override var previewUrl: String?,
                            override val fileType: FileType,
                            override val metadataId: String?) : LoadModel, Parcelable {

        /**
         * loadingId and metadataId both take the metadata id. Size, receiver path and chunk size
         * start at zero or empty. A null phone yields the string "null" as sourcePath, because
         * toString is called on a nullable local path.
         */
        constructor(file: FileModel,
                    wifiOnly: Boolean,
                    deleteAfterLoad: Boolean) : this(file.metadata.id,
                (file.phone as? PhoneFile)?.localUrl.toString(),
                0,
                "",
                0,
                wifiOnly = wifiOnly,
                deleteAfterLoad = deleteAfterLoad,
                previewUrl = file.uri.toString(),
                fileType = file.type,
                metadataId = file.metadata.id)

        /**
         * Reads the fields in the order writeToParcel writes them, and only previewUrl and
         * metadataId may come back null. The two enums are rebuilt by name, so a stored name that
         * matches no constant makes enumValueOf throw IllegalArgumentException.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as Date,
                enumValueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                enumValueOf(parcel.readString()!!),
                parcel.readString())

        /**
         * Compares all fourteen constructor fields, so two objects that differ only in progress or
         * state are unequal.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other is UploadCloudModel) {
                        return loadingId == other.loadingId &&
                                sourcePath == other.sourcePath &&
                                sourceSize == other.sourceSize &&
                                receiverPath == other.receiverPath &&
                                chunkSize == other.chunkSize &&
                                receivedSize == other.receivedSize &&
                                createAt == other.createAt &&
                                state == other.state &&
                                position == other.position &&
                                wifiOnly == other.wifiOnly &&
                                deleteAfterLoad == other.deleteAfterLoad &&
                                previewUrl == other.previewUrl &&
                                fileType == other.fileType &&
                                metadataId == other.metadataId
                }
                return false
        }

        /**
         * Combines the same fields as equals with the usual 31 multiplier, using 0 when the
         * nullable previewUrl or metadataId is null.
         */
        override fun hashCode(): Int {
                var result = loadingId.hashCode()
                result = 31 * result + sourcePath.hashCode()
                result = 31 * result + sourceSize.hashCode()
                result = 31 * result + receiverPath.hashCode()
                result = 31 * result + chunkSize.hashCode()
                result = 31 * result + receivedSize.hashCode()
                result = 31 * result + createAt.hashCode()
                result = 31 * result + state.hashCode()
                result = 31 * result + position.hashCode()
                result = 31 * result + (if (wifiOnly) 1 else 0)
                result = 31 * result + (if (deleteAfterLoad) 1 else 0)
                result = 31 * result + (previewUrl?.hashCode() ?: 0)
                result = 31 * result + fileType.hashCode()
                result = 31 * result + (metadataId?.hashCode() ?: 0)
                return result
        }

        /**
         * Opens sourcePath as a local file path on each call, and the caller must close the
         * returned stream. The annotation declares the exception for Java callers.
         */
        @Throws(FileNotFoundException::class)
        fun input(): InputStream = FileInputStream(sourcePath)

        /**
         * The receiver path is a template whose literal $part_number$ tokens are all replaced, so
         * a template ending in part-$part_number$ becomes part-3 when the next part is 3.
         */
        fun loadUrl() = receiverPath.replace("\$part_number\$", partNumber())

        // 1-based number of the chunk that follows the bytes already received
        fun partNumber(): String {
                val decimalFormat = DecimalFormat("#.##")
                decimalFormat.roundingMode = RoundingMode.HALF_UP
                // receivedSize / chunkSize is integer division on Long, so the value is whole and
                // the format prints no decimals. For example, 7,000,000 bytes received with
                // 5,000,000-byte chunks gives 1 + 1 = "2". chunkSize must be nonzero here, because
                // the 0 set by the secondary constructor would throw ArithmeticException.
                return decimalFormat.format(receivedSize / chunkSize + 1)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(loadingId)
                parcel.writeString(sourcePath)
                parcel.writeLong(sourceSize)
                parcel.writeString(receiverPath)
                parcel.writeInt(chunkSize)
                parcel.writeLong(receivedSize)
                parcel.writeSerializable(createAt)
                // State and file type are written as enum names, which enumValueOf matches when
                // the object is read back.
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

        /**
         * Android looks up this CREATOR to rebuild instances from a Parcel through the Parcel
         * constructor.
         */
        companion object CREATOR : Parcelable.Creator<UploadCloudModel> {
                override fun createFromParcel(parcel: Parcel): UploadCloudModel {
                        return UploadCloudModel(parcel)
                }

                override fun newArray(size: Int): Array<UploadCloudModel?> {
                        return arrayOfNulls(size)
                }
        }
}
