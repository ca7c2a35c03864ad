/*
 * Builds the FileRepository implementation for a connected device, passing the files DAO, device
 * session and optional Job to DeviceFilesRepository.
 */
package app.device.files

import app.device.connection.DeviceSession

import by.pellarex.files.FileRepository
import by.pellarex.files.db.FilesDao

import kotlinx.coroutines.Job

interface FileRepositoryProvider : FileRepository {

    companion object {
        fun createFileRepository(dao: FilesDao, device: DeviceSession, jobDispatcher: Job?): FileRepository =
            DeviceFilesRepository(dao, device, jobDispatcher)
    }
}
