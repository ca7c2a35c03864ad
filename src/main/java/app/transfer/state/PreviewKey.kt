package app.transfer.state

import by.pellarex.files.db.FileType

/**
 * Carries a preview URL, metadata id and file type. Equality and hash use only the URL, so keys
 * that differ only in metadataId or fileType count as equal.
 */
class PreviewKey(val url: String?, val metadataId: String?, val fileType: FileType) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PreviewKey) return false
		
		if (url != other.url) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		return url?.hashCode() ?: 0
	}
	
	override fun toString(): String {
		return "Preview(url: $url; metadataId: $metadataId; fileType: $fileType)"
	}
}
