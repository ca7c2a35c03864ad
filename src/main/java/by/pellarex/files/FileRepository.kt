/*
 * Contract for a file source tagged CLOUD, PHONE or DEVICE. It exposes a paged LiveData listing
 * alongside suspend calls for loading and existence checks, and it controls syncing, filtering and
 * per-file availability. Callers can read the current and root paths and list the paths under a
 * prefix.
 */
package by.pellarex.files

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.files.sources.MediaFile
import app.paging.repo.PageListeners
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.PhoneFile
import kotlinx.coroutines.flow.Flow

interface FileRepository {
    fun uploadFile(fileModel : PhoneFile, fileName : String)
    fun listPaths(prefix: String): List<String>
    enum class TYPE { CLOUD, PHONE, DEVICE }

    val type: TYPE
    fun getFileList(): LiveData<PagedList<FileModel>>
    fun refresh()

    suspend fun loadFiles() : List<FileModel>

    suspend fun checkExists(path: String): Boolean

    fun setListener(listeners: PageListeners?)

    fun isSyncing(): Boolean
        
    fun setSyncEnabled(enable: Boolean)

    fun getRootPath(): String
    /**
     * Each filter pairs a key with a list of values, and enable forces a reload from the first page.
     */
    fun applyFilter(filter: Pair<String, List<String>>, enable: Boolean)
    /**
     * Takes a Set, so repeated identical key-value pairs are applied only once.
     */
    fun applyFilters(filters: Set<Pair<String, List<String>>>, enable: Boolean)

    fun observeAvailability(fileModel: FileModel): Flow<Boolean>

    fun canHandle(fileModel: MediaFile): Boolean

    fun getCurrentPath(): String
}
