/*
 * Holds one file's metadata row together with its optional device, cloud and phone copies and its
 * load state, each joined by Room on the metadata id. Name, uri and duration come from the first
 * copy that has them, preferring phone, then cloud, then device, then metadata. Equality and
 * hashing look only at id, date and which copies exist, so models that differ just in names or
 * load state compare equal. Parceling writes a presence marker before each optional part, and the
 * reader must consume them in the same order.
 */
package by.pellarex.files.db

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import app.files.sources.MediaFile
import by.pellarex.files.FileRepository
import by.pellarex.files.db.views.LoadView

/**
 * Room fills each relation by matching metadata id against that table's column, and leaves the
 * field null when no row matches.
 */
data class FileModel(
    @Embedded val metadata: FileMetadata,
    @Relation(parentColumn = "id", entityColumn = "metadataDevice") private val _device: DeviceFile? = null,
    @Relation(parentColumn = "id", entityColumn = "metadataCloud") private val _cloud: CloudFile? = null,
    @Relation(parentColumn = "id", entityColumn = "metadataPhone") private val _phone: PhoneFile? = null,
    @Relation(parentColumn = "id", entityColumn = "metadataId") val loading: LoadView? = null,
) : Parcelable {

    val device: MediaFile?
        get() = _device

    val cloud: MediaFile?
        get() = _cloud

    val phone: MediaFile?
        get() = _phone

    val inDevice: Boolean
        get() = _device != null

    val inCloud: Boolean
        get() = _cloud != null

    val inPhone: Boolean
        get() = _phone != null

    /**
     * Falls back phone, cloud, device, then metadata, so a file present only in the cloud reports
     * the cloud copy's name.
     */
    val name
        get() = phone?.name ?: cloud?.name ?: device?.name ?: metadata.name


    /**
     * Returns Uri.EMPTY rather than null when no copy exists.
     */
    val uri
        get() = phone?.uri ?: cloud?.uri ?: device?.uri ?: Uri.EMPTY

    /**
     * Uses only the requested copy and falls to metadata.name when that copy is absent or has no
     * name, without trying the other copies.
     */
    fun getFileName(repo: FileRepository.TYPE) =
        when (repo) {
            FileRepository.TYPE.DEVICE -> device?.name
            FileRepository.TYPE.CLOUD -> cloud?.name
            FileRepository.TYPE.PHONE -> phone?.name
        } ?: metadata.name

    val type
        get() = metadata.type

    /**
     * The cloud copy is consulted only when there is no phone copy. Otherwise the value falls to
     * the device copy and then to -1L.
     */
    val duration
        get() = (phone ?: cloud)?.duration ?: device?.duration ?: -1L

    /**
     * Two models with the same id and date and the same copies present are equal even if names,
     * uris or loading differ. Any other type falls back to identity equality.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is FileModel -> {
                metadata.id == other.metadata.id &&
                        metadata.date == other.metadata.date &&
                        inPhone == other.inPhone &&
                        inCloud == other.inCloud &&
                        inDevice == other.inDevice
            }
            else -> super.equals(other)
        }

    /**
     * Mixes the same five fields as equals with the usual 31 multiplier, so equal models hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = metadata.id.hashCode()
        result = 31 * result + metadata.date.hashCode()
        result = 31 * result + inPhone.hashCode()
        result = 31 * result + inCloud.hashCode()
        result = 31 * result + inDevice.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Metadata goes first. Each optional part is preceded by 1 when present or 0 when absent, and
     * the part itself is written only after a 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            metadata.writeToParcel(this, 0)

            if (_device != null) {
                writeInt(1)
                _device.writeToParcel(this, 0)
            } else writeInt(0)
            if (_cloud != null) {
                writeInt(1)
                _cloud.writeToParcel(this, 0)
            } else writeInt(0)
            if (_phone != null) {
                writeInt(1)
                _phone.writeToParcel(this, 0)
            } else writeInt(0)
            if (loading != null) {
                writeInt(1)
                loading.writeToParcel(this, 0)
            } else writeInt(0)
        }
    }

    /**
     * Reads in the exact order writeToParcel wrote: a nonzero marker means the part follows.
     * Changing either side's order corrupts every later field.
     */
    companion object CREATOR : Parcelable.Creator<FileModel> {
        override fun createFromParcel(parcel: Parcel): FileModel {
            return with(parcel) {
                FileModel(
                    metadata = FileMetadata.CREATOR.createFromParcel(this),
                    _device = if (readInt() != 0) DeviceFile.CREATOR.createFromParcel(this) else null,
                    _cloud = if (readInt() != 0) CloudFile.CREATOR.createFromParcel(this) else null,
                    _phone = if (readInt() != 0) PhoneFile.CREATOR.createFromParcel(this) else null,
                    loading = if (readInt() != 0) LoadView.CREATOR.createFromParcel(this) else null
                )
            }
        }

        override fun newArray(size: Int): Array<FileModel?> {
            return arrayOfNulls(size)
        }
    }
}
