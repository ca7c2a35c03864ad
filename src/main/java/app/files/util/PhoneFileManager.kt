/*
 * Keeps the database behind dao in step with photo and video files in
 * FileManager.DEFAULT_FILES_DIR (and, on Android Q and later, the directory from
 * getDefaultFilesDir). syncDirectory scans files and reads their metadata from EXIF tags (photos)
 * or MP4 keyed metadata (videos). It then stores FileMetadata and PhoneFile rows, with each
 * PhoneFile pointing at its metadata by id. writeMetadataToFile writes the same three values back
 * into a file and updates both rows, so readMetadata can find them on the next scan. The
 * FileObserver is first started by syncDirectory and removes rows when files or the directory are
 * deleted; cleanUp stops it. Background work is launched on Dispatchers.IO in this scope.
 */
package app.files.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.FileObserver
import androidx.exifinterface.media.ExifInterface
import app.log.Logger
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.FileType
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.PhoneFile
import by.pellarex.files.db.getFileType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import org.jcodec.containers.mp4.boxes.MetaValue
import org.jcodec.movtool.MetadataEditor

class PhoneFileManager(
    private val context: Context,
    private val dao: FilesDao,
    job: Job?
) : CoroutineScope, FileManager {

    /**
     * Built on first use; the SupervisorJob is a child of the given job (a root job when null), so
     * cancelling that job cancels work launched here, while one failing launch does not cancel its
     * siblings.
     */
    private val coroutineContextLazy = lazy {
        Dispatchers.IO + SupervisorJob(job)
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineContextLazy.value

    override fun clearCache() {
        // Fire-and-forget: the call returns before dao.updateNew has run.
        launch {
            dao.updateNew()
        }
    }

    /**
     * Watches only the directory itself, not subdirectories, and only for deletion of its entries
     * or of the directory.
     */
    private val observer =
        object : FileObserver(FileManager.DEFAULT_FILES_DIR.absolutePath, FileObserver.DELETE or FileObserver.DELETE_SELF) {
            override fun onEvent(event: Int, path: String?) {
                // Deletions of anything that is not a photo or video are ignored; a null path is
                // not filtered here and falls through to the event switch.
                if (path != null && !listOf(FileType.PHOTO, FileType.VIDEO).contains(File(path).getFileType())) {
                    return
                }
                when (event) {
                    FileObserver.DELETE -> runBlocking {
                        // DELETE reports a name relative to the watched directory, so "a.jpg"
                        // becomes "<dir>/a.jpg"; a path that already starts with the directory is
                        // kept as is.
                        val allPath = FileManager.DEFAULT_FILES_DIR.absolutePath.let {
                            if (path?.startsWith(it) != true)
                                "$it${File.separator}$path"
                            else
                                path
                        }
                        if (path != null) {
                            // runBlocking holds the observer's event thread until the delete
                            // finishes; the log shows whether exactly one row was affected.
                            Logger.tag("PhoneFileManager").warn("File $allPath delete:${dao.delete("$allPath%") == 1}")
                        }
                    }
                    // The directory itself is gone: every row under its path is removed, then the
                    // directory is recreated and the watch registered again, so deletions in the
                    // new directory are reported.
                    FileObserver.DELETE_SELF -> {
                        runBlocking {
                            dao.delete(FileManager.DEFAULT_FILES_DIR.absolutePath + "%")
                        }
                        stopWatching()
                        FileManager.DEFAULT_FILES_DIR.mkdirs()
                        startWatching()
                    }
                }
            }
        }

    override fun cleanUp() {
        observer.stopWatching()
    }

    override fun refreshFiles() {
        // Adding Job() to the context gives this coroutine its own parent instead of the scope's
        // SupervisorJob, so cancelling the scope does not stop it.
        launch(Dispatchers.IO + Job()) {
            syncDirectory()
            Logger.tag("PhoneFileManager").i("DEFAULT_DIR_COUNT:${dao.getAllPhone().size}")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Runs concurrently with the scan above; readMetadata's @Synchronized keeps the two
            // scans from parsing at the same time. Both logs count all phone rows, not rows per
            // directory.
            launch(Dispatchers.IO + Job())  {
                syncDirectory(context.applicationContext.getDefaultFilesDir())
                Logger.tag("PhoneFileManager").i("MOVIES_DIR_COUNT:${dao.getAllPhone().size}")
            }
        }
    }

    override fun createFile(type: FileType, overwrite: Boolean): File {
        // Local time to the second with colons in the name, so two calls within the same second
        // get the same name; unless overwrite is set, a numbered suffix is then added so a new
        // file is created.
        val fileName = "StreamVision_${
            SimpleDateFormat(
                "yyyy-MM-dd_HH:mm:ss",
                Locale.getDefault()
            ).format(Date())
        }.${if (type == FileType.VIDEO) "mp4" else "jpg"}"
        var uniqueName = fileName
        var index = 1
        // If "<stamp>.jpg" exists, tries "<stamp>_1.jpg", then "<stamp>_2.jpg" and so on until a
        // free name is found; with overwrite the first name is used even if taken.
        while (!overwrite && File(FileManager.DEFAULT_FILES_DIR, uniqueName).exists()) {
            uniqueName = "${fileName.substringBeforeLast('.')}_${index++}.${fileName.substringAfterLast('.')}"
        }
        val file = createNamedFile(uniqueName)
        // When createNamedFile fails, a File is still returned for the same path, though it may
        // not exist on disk.
        return file ?: File(FileManager.DEFAULT_FILES_DIR, uniqueName)
    }

    override suspend fun createFile(metadata: FileMetadata, relative: String): File? {
        if (!FileManager.DEFAULT_FILES_DIR.exists()) {
            FileManager.DEFAULT_FILES_DIR.mkdirs()
        }
        // keep 100 MB free in addition to the file size
        if (FileManager.DEFAULT_FILES_DIR.getFreeMemory() < metadata.size + 104857600) {
            Logger.tag("PhoneFileManager").error("No free space available. Available ${FileManager.DEFAULT_FILES_DIR.getFreeMemoryMb()}Mb")
            return null
        }
        return createNamedFile(relative)
    }

    override fun deleteFile(file: PhoneFile) {
        // Does not touch the file on disk; it only passes the file's localUrl to dao.updateNew in
        // the background.
        launch {
            dao.updateNew(file.localUrl)
        }
    }

    override suspend fun createDownloadFile(deviceSerial: String, requestTime: Date, remoteFilePath: String, fullLength: Long, localFileName: String): File? {
        // The local file name is resolved inside DEFAULT_FILES_DIR by createNamedFile, after the
        // free-space check.
        return createFile(FileMetadata(deviceSerial, remoteFilePath, requestTime, fullLength), localFileName)
    }

    override fun bindMetadata(file: String, metadata: FileMetadata) {
        val externalFile = File(file)
        if (externalFile.exists()) {
            // Only existing files are tagged; the write runs later, and its Boolean result is
            // dropped.
            launch {
                writeFileMetadata(externalFile, metadata)
            }
        }
    }

    /**
     * Allocate file in the default files directory
     */
    fun createNamedFile(fileName: String): File? {
        if (!FileManager.DEFAULT_FILES_DIR.exists()) {
            FileManager.DEFAULT_FILES_DIR.mkdirs()
        }
        // A name with subdirectories needs them to exist already; otherwise createNewFile throws
        // and null is returned.
        val file = File(FileManager.DEFAULT_FILES_DIR, fileName)
        try {
            // An existing file is returned untouched, not truncated.
            if (!file.exists()) {
                file.createNewFile()
                Logger.tag("PhoneFileManager").i("Created file ${file.absolutePath}")
            }
        } catch (ex: Exception) {
            Logger.tag("PhoneFileManager").d(ex, "Cannot create file ${file.absolutePath}")
            return null
        }
        if (file.exists()) {
            return file
        } else {
            Logger.tag("PhoneFileManager").error("Cannot create file ${file.absolutePath}")
            return null
        }
    }

    /**
     * Scan files in directory
     */
    suspend fun scanFiles(file: File): Map<File, FileMetadata> {
        // Only the default directory is recreated; any other missing path yields an empty map,
        // since listFiles returns null.
        if (!file.exists()) {
            if (file == FileManager.DEFAULT_FILES_DIR) {
                file.mkdirs()
            }
        }
        return hashMapOf<File, FileMetadata>().also {
            // Each child is offered to readMetadata and, if it is a directory, also scanned
            // recursively, with its results merged into this map.
            file.listFiles()?.forEach { child ->
                val metadata = readMetadata(child)
                if (metadata != null) {
                    it[child] = metadata
                }
                if (child.isDirectory) {
                    it.putAll(scanFiles(child))
                }
            }
        }
    }

    /**
     * Read metadata from file. One scan at a time: ExifInterface parses dates with one static
     * SimpleDateFormat, and refreshFiles' two concurrent scans garbled them (a wrong date, so a
     * wrong metadata id).
     */
    @SuppressLint("RestrictedApi")
    @Synchronized
    fun readMetadata(file: File): FileMetadata? {
        // A photo lacking the serial, source or date tag throws at !!, is caught and gives null,
        // so scans skip it.
        return when (file.getFileType()) {
            FileType.PHOTO -> {
                try {
                    val exifFile = ExifInterface(file.absolutePath)
                    return FileMetadata(
                        exifFile.getAttribute(ExifInterface.TAG_BODY_SERIAL_NUMBER)!!,
                        exifFile.getAttribute(ExifInterface.TAG_FILE_SOURCE)!!.let {
                            // Sources without "img_" get a fixed prefix: "a.jpg" becomes
                            // "1:/img_0000/a.jpg"; "x/img_0001/a.jpg" is kept as is.
                            if (!it.contains("img_")) {
                                "1:/img_0000/$it"
                            } else {
                                it
                            }
                        },
                        Date(exifFile.dateTime!!),
                        file.length()
                    )
                } catch (ex: Exception) {
                    Logger.tag("PhoneFileManager").warn("File:${file.absolutePath} metadata exception:${ex.message}")
                    return null
                }

            }
            FileType.VIDEO -> {
                try {
                    val metadataHandler = MetadataEditor.createFrom(file)
                    // Reads the three keys writeMetadataToFile writes; a missing key fails at !!
                    // and yields null.
                    val device = metadataHandler.keyedMeta["BodySerialNumber"]!!.string
                    val date = metadataHandler.keyedMeta["DateTimeOriginal"]!!.string
                    val source = metadataHandler.keyedMeta["FileSource"]!!.string
                    return FileMetadata(
                        device,
                        source.let {
                            if (!it.contains("img_")) {
                                "1:/img_0000/$it"
                            } else {
                                it
                            }
                        },
                        Date(date.toLong()),
                        file.length()
                    )
                } catch (ex: Exception) {
                    Logger.tag("PhoneFileManager").warn("File:${file.absolutePath} metadata exception:${ex.message}")
                    return null
                }
            }
            else -> null
        }
    }

    /**
     * Returns whole seconds, truncated (90500 ms gives 90), or -1 for non-video files and on any
     * failure; the retriever is released in every case.
     */
    fun getVideoDuration(file: File): Long {
        if (file.getFileType() != FileType.VIDEO) {
            return -1L
        }
        var duration = -1L
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, file.getUri(context))
            val rawDuration = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            if (rawDuration != null) {
                duration = rawDuration.toLong() / 1000
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return duration
    }

    /**
     * Update or insert files and metadata in database
     */
    suspend fun syncDirectory(directory: File = FileManager.DEFAULT_FILES_DIR) {
        val phoneFiles = mutableListOf<PhoneFile>()
        val metadataFiles = mutableListOf<FileMetadata>()
        // Computed once per call: true when the dao returns any old rows under this directory's
        // path prefix, and passed as the same flag to every PhoneFile built in this pass.
        val oldFiles = dao.getAllOldPhone("${directory.absolutePath}%").isNotEmpty()
        // A single file is also accepted and becomes at most one row.
        if (!directory.isDirectory) {
            readMetadata(directory)?.let {
                phoneFiles.add(
                    PhoneFile(
                        directory.absolutePath,
                        Date(directory.lastModified()),
                        directory.calculateMD5(),
                        it.id,
                        oldFiles,
                        getVideoDuration(directory),
                    )
                )
                metadataFiles.add(it)
            }
        } else {
            // Every scanned file is hashed with calculateMD5 and probed for duration, so a pass
            // costs time in proportion to the total size of the files.
            scanFiles(directory).forEach { (file, metadata) ->
                phoneFiles.add(
                    PhoneFile(
                        file.absolutePath,
                        Date(file.lastModified()),
                        file.calculateMD5(),
                        metadata.id,
                        oldFiles,
                        getVideoDuration(file),
                    )
                )
                metadataFiles.add(metadata)
            }
        }
        // The observer starts only after scanning, so deletions during the scan are not reported.
        observer.startWatching()
        // Metadata rows are written before the PhoneFile rows that carry their ids.
        dao.updateOrInsertMetadata(metadataFiles)
        dao.updateOrInsertPhone(phoneFiles, directory.absolutePath)
    }

    suspend fun writeFileMetadata(file: File, metadata: FileMetadata): Boolean {
        return writeMetadataToFile(
            file = file,
            deviceSerial = metadata.deviceSerial,
            creationDate = metadata.date.time,
            path = metadata.path,
        )
    }

    @SuppressLint("RestrictedApi")
    suspend fun writeMetadataToFile(
        file: File,
        deviceSerial: String,
        creationDate: Long,
        path: String
    ): Boolean {
        return when (file.getFileType()) {
            FileType.PHOTO -> {
                try {
                    // Checked before the file is rewritten: true when the dao has no old rows
                    // under this path.
                    val isNotAlreadyUpload = dao.getAllOldPhone("${file.absolutePath}%").isEmpty()
                    val exifFile = ExifInterface(file)
                    exifFile.setAttribute(ExifInterface.TAG_BODY_SERIAL_NUMBER, deviceSerial)
                    // Takes epoch milliseconds; readMetadata reads the value back through
                    // dateTime.
                    exifFile.setDateTime(creationDate)
                    exifFile.setAttribute(ExifInterface.TAG_FILE_SOURCE, path)
                    exifFile.saveAttributes()
                    // file.length() is taken after saveAttributes, so it includes the rewritten
                    // EXIF block.
                    val metadata = FileMetadata(deviceSerial, path, Date(creationDate), file.length(), FileType.PHOTO)
                    dao.updateOrInsert(metadata)
                    dao.updateOrInsert(
                        PhoneFile(
                            file.absolutePath,
                            Date(creationDate),
                            file.calculateMD5(),
                            metadata.id,
                            isNotAlreadyUpload,
                            -1 // для фотографий не нужно
                        )
                    )
                    Logger.tag("PhoneFileManager").warn("Metadata updated ${file.absolutePath}")
                    true
                } catch (ex: Exception) {
                    Logger.tag("PhoneFileManager").warn(ex, "Unable save metadata to file ${file.absolutePath}")
                    false
                }
            }
            FileType.VIDEO -> {
                try {
                    val isNotAlreadyUpload = dao.getAllOldPhone("${file.absolutePath}%").isEmpty()
                    val metadataHandler = MetadataEditor.createFrom(file)
                    metadataHandler.keyedMeta["BodySerialNumber"] =
                        MetaValue.createString(deviceSerial)
                    metadataHandler.keyedMeta["DateTimeOriginal"] =
                        MetaValue.createString(creationDate.toString())
                    metadataHandler.keyedMeta["FileSource"] = MetaValue.createString(path)
                    metadataHandler.save(true)
                    val metadata = FileMetadata(deviceSerial, path, Date(creationDate), file.length(), FileType.VIDEO)
                    dao.updateOrInsert(metadata)
                    // The duration is measured after saving, from the rewritten file.
                    dao.updateOrInsert(
                        PhoneFile(
                            file.absolutePath,
                            Date(creationDate),
                            file.calculateMD5(),
                            metadata.id,
                            isNew = isNotAlreadyUpload,
                            getVideoDuration(file),
                        )
                    )
                    Logger.tag("PhoneFileManager").warn("Metadata updated ${file.absolutePath}")
                    true
                } catch (ex: Throwable) {
                    Logger.tag("PhoneFileManager").warn(ex, "Unable save metadata to file ${file.absolutePath}")
                    false
                }
            }
            else -> {
                // Other file types are neither modified nor recorded in the database.
                Logger.tag("PhoneFileManager").warn("Unknown file type ${file.absolutePath}")
                false
            }
        }
    }
}
