/*
 * Helpers that route a LoadModel by its concrete subtype and compare models for list diffing.
 * Three subtypes are handled: device download, cloud download and cloud upload. Each maps to one
 * FileLoadManager.TransferType. An unknown subtype throws in both getAppropriateLoadManager and
 * loadManagerType.
 */
package app.transfer.state

import app.files.sources.FileLoadManager
import app.load.error.LoadManagerException
import by.pellarex.files.db.DownloadCloudModel
import by.pellarex.files.db.DownloadDeviceModel
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.UploadCloudModel

fun getAppropriateLoadManager(
	loadModel: LoadModel,
	loadManagers: Map<FileLoadManager.TransferType, FileLoadManager> // в этой мапе хранится по одному LoadManager для каджого типа загрузки
): FileLoadManager {
	// A known subtype with no entry in the map throws NullPointerException through
	// LoadManagerMissing; any other subtype throws LoadManagerException.
	return when (loadModel) {
		is DownloadDeviceModel -> loadManagers[FileLoadManager.TransferType.DEVICE_DOWNLOAD]
			?: LoadManagerMissing()
		
		is DownloadCloudModel -> loadManagers[FileLoadManager.TransferType.CLOUD_DOWNLOAD]
			?: LoadManagerMissing()
		
		is UploadCloudModel -> loadManagers[FileLoadManager.TransferType.CLOUD_UPLOAD]
			?: LoadManagerMissing()
		
		else -> throw LoadManagerException("The appropriate loadManager for this file type does not exist.")
	}
}

fun LoadModel.isEqualTo(other: LoadModel): Boolean {
	return loadingId == other.loadingId
}

fun LoadModel.areContentsTheSame(other: LoadModel): Boolean {
	// Only these five values are compared. A change limited to receivedSize, sourceSize or
	// metadataId counts as the same content, so DiffUtil sends no update for it.
	return receiverName == other.receiverName &&
			state == other.state &&
			progress == other.progress &&
			this.loadManagerType() == other.loadManagerType() &&
			this.previewUrl == other.previewUrl
}

/**
 * Mirrors the subtype mapping in getAppropriateLoadManager. It throws RuntimeException for other
 * subtypes, so areContentsTheSame also throws on them.
 */
fun LoadModel.loadManagerType(): FileLoadManager.TransferType {
	return when (this) {
		is DownloadCloudModel -> FileLoadManager.TransferType.CLOUD_DOWNLOAD
		is UploadCloudModel -> FileLoadManager.TransferType.CLOUD_UPLOAD
		is DownloadDeviceModel -> FileLoadManager.TransferType.DEVICE_DOWNLOAD
		else -> throw RuntimeException("Unknown LoadModel class")
	}
}
