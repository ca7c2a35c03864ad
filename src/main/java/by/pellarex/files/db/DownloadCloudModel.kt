/*
 * Stores one cloud download as a Room row in "cloud_download" that can also be passed as a
 * Parcelable, with its fields exposed through LoadModel.
 */
package by.pellarex.files.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Deleting the CloudFile whose cloudId equals loadingId cascades to this row, and the unique
 * indexes reject a second row with the same source path, receiver path or position.
 */
@Entity(
    tableName = "cloud_download",
    foreignKeys = [ForeignKey(entity = CloudFile::class, parentColumns = ["cloudId"], childColumns = ["loadingId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("loadingId", unique = true), Index("sourcePath", unique = true), Index("receiverPath", unique = true), Index("position", unique = true)]
)
/**
 * position defaults to System.nanoTime() at construction, so rows created later in the same
 * process get larger values.
 */
@Parcelize
data class DownloadCloudModel(
    @PrimaryKey override val loadingId: String,
    override val sourcePath: String,
    override val sourceSize: Long,
    override val receiverPath: String,
    override var receivedSize: Long = 0,
    override val createAt: Date = Date(),
    override var state: LoadState = LoadState.CREATED,
    val position: Long = System.nanoTime(),
    override val wifiOnly: Boolean,
    override val deleteAfterLoad: Boolean,
    override var previewUrl: String?,
    override val fileType: FileType,
    override val metadataId: String?
) : LoadModel, Parcelable
