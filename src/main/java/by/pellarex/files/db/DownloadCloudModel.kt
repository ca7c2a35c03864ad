package by.pellarex.files.db

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize writes every constructor property, so defaults like position keep their first value;
 * nanoTime values compare only within one process.
 */
@Parcelize
data class DownloadCloudModel(
    override val loadingId: String,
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
