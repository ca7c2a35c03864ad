/*
 * Declares the phone-side file operations: binding metadata to paths, creating files, handling
 * downloads, deleting files and clearing the cache. The companion factory builds the single
 * implementation and records the default folder in a shared field. Because that field is a
 * lateinit, create must run before storagePath or any other reader of DEFAULT_FILES_DIR.
 */
package app.files.util

import android.content.Context
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.FileType
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.PhoneFile
import java.io.File
import java.util.Date
import kotlinx.coroutines.Job

interface FileManager {
    fun bindMetadata(path: String, metadata: FileMetadata)

    fun createFile(type: FileType, temporary: Boolean = false): File

    suspend fun createFile(metadata: FileMetadata, path: String): File?

    fun clearCache()

    fun cleanUp()

    fun refreshFiles()

    suspend fun createDownloadFile(
        deviceSerial: String,
        requestTime: Date,
        remoteFilePath: String,
        fullLength: Long,
        localFileName: String
    ): File?

    fun deleteFile(file: PhoneFile)

    companion object factory {
        // Reading this before create runs throws UninitializedPropertyAccessException.
        lateinit var DEFAULT_FILES_DIR: File

        /**
         * The phone folder that downloads land in (the one create set); free-space checks read it.
         */
        fun storagePath(): File = DEFAULT_FILES_DIR

        // Each call overwrites the shared DEFAULT_FILES_DIR, so the most recent context decides
        // where downloads go for every reader. The job is passed to the manager unchanged and may
        // be null.
        fun create(context: Context, dao: FilesDao, scope: Job?): FileManager {
            DEFAULT_FILES_DIR = context.getDefaultFilesDir()
            return PhoneFileManager(
                context = context,
                dao = dao,
                job = scope
            )
        }
    }
}
