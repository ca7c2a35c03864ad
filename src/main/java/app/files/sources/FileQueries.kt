/*
 * Turns a paging factory's query values into DAO filters. Device serials fall back to
 * getAllDevices(), and types fall back to PHOTO and VIDEO.
 */
package app.files.sources

import app.log.Logger
import app.paging.repo.DaoPageFactory
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.files.db.FilesDao

fun DaoPageFactory<FileModel>.getDeviceKeys(): List<String> {
    return splitQueryValues("metadata.deviceSerial").let {
        if (it.isEmpty()) (dao as FilesDao).getAllDevices() else it
    }
}

fun DaoPageFactory<FileModel>.getTypes(key: String = "metadata.type"): List<FileType> =
    splitQueryValues(key).let {
        if (it.isEmpty()) listOf(FileType.PHOTO.name, FileType.VIDEO.name) else it
    }.map { typeName ->
        try {
            // valueOf throws on an unknown name. For example, the values ["PHOTO","foo"] yield
            // [PHOTO, UNKNOWN] after the error is logged.
            FileType.valueOf(typeName)
        } catch (e: Exception) {
            Logger.tag("SourceFactory")
            Logger.error(e, "type:$typeName converter error:")
            FileType.UNKNOWN
        }
    }
