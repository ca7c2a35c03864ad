/*
 * Room view that merges pending device downloads, cloud downloads and cloud uploads into one row
 * shape keyed by metadata id, with a direction tag and percent progress. The class is Parcelable:
 * writeToParcel emits the fields in a fixed order that its Creator reads back in the same order.
 */
package by.pellarex.files.db.views

import android.os.Parcel
import android.os.Parcelable
import androidx.room.DatabaseView
import by.pellarex.files.db.LoadState

/**
 * Only CREATED and STARTED transfers appear. Device downloads use loadingId as metadataId, cloud
 * downloads find it through cloud.cloudId, and uploads find it through phone.localUrl. UNION drops
 * identical rows.
 */
@DatabaseView(viewName = "load_view", value = "SELECT l.loadingId as metadataId, l.loadingId, l.sourceSize as loadSize, l.receivedSize, l.state, 'FROM_DEVICE' as direction FROM device_download as l        WHERE l.state IN ('CREATED', 'STARTED') UNION SELECT cloud.metadataCloud as metadataId, l.loadingId, l.sourceSize as loadSize, l.receivedSize, l.state, 'FROM_CLOUD' as direction  FROM cloud_download  as l, cloud WHERE l.state IN ('CREATED', 'STARTED') AND l.loadingId = cloud.cloudId UNION SELECT phone.metadataPhone as metadataId, l.loadingId, l.sourceSize as loadSize, l.receivedSize, l.state, 'TO_CLOUD' as direction    FROM cloud_upload    as l, phone WHERE l.state IN ('CREATED', 'STARTED') AND l.sourcePath = phone.localUrl")
data class LoadView(
    val metadataId: String,
    val loadingId: Long,
    val loadSize: Long,
    val receivedSize: Long,
    val state: LoadState,
    val direction: LoadView.Direction
) : Parcelable {

    enum class Direction {
        FROM_DEVICE, TO_CLOUD, FROM_CLOUD
    }

    val progress: Double
        get() = try {
            // Percent of loadSize received, so 512 of 2048 gives 25.0; a zero size returns 0.0
            // instead of dividing.
            if (loadSize == 0L) 0.0 else receivedSize * 100.0 / loadSize
        } catch (ex: Exception) {
            0.0
        }

    override fun describeContents() = 0

    /**
     * The write order here must match createFromParcel. Enums travel as names, so renaming a
     * constant makes valueOf fail on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(metadataId)
        parcel.writeLong(loadingId)
        parcel.writeLong(loadSize)
        parcel.writeLong(receivedSize)
        parcel.writeString(state.name)
        parcel.writeString(direction.name)
    }

    class Creator : Parcelable.Creator<LoadView> {
        override fun newArray(size: Int): Array<LoadView?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): LoadView {
            return LoadView(
                metadataId = parcel.readString()!!,
                loadingId = parcel.readLong(),
                loadSize = parcel.readLong(),
                receivedSize = parcel.readLong(),
                state = LoadState.valueOf(parcel.readString()!!),
                direction = LoadView.Direction.valueOf(parcel.readString()!!)
            )
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoadView> = Creator()
    }
}
