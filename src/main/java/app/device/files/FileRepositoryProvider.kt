package app.device.files

import app.device.connection.DeviceSession

import by.pellarex.files.FileRepository
import by.pellarex.files.db.FilesDao

import j.a.b2

interface FileRepositoryProvider : FileRepository {

    companion object {
        /**
         * Callers get a DeviceFilesRepository typed as this interface. jobDispatcher may be null.
         */
        fun createFileRepository(dao: FilesDao, device: DeviceSession, jobDispatcher: b2?): FileRepositoryProvider =
            DeviceFilesRepository(dao, device, jobDispatcher)
    }
}
