package app.di

import android.content.Context
import androidx.lifecycle.LiveData
import app.device.connection.DeviceSession
import app.files.util.FileManager
import app.rating.RatingManager
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.LoadDao
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class DeviceModule {

    @Provides
    fun provideFileRepository(dao: FilesDao, device: DeviceSession, job: Job?) = app.device.files.FileRepositoryProvider.createFileRepository(dao, device, job)

    @Provides
    fun provideFileManager(context: Context, fileManager: FileManager, loadDao: LoadDao, filesDao: FilesDao, process: DeviceSession, repos: @JvmSuppressWildcards Map<FileRepository.TYPE, FileRepository>, job: Job?, ratingManager: RatingManager) =
        app.files.sources.FileLoadManager.createDeviceDownloadManager(context, fileManager, loadDao, filesDao, process, repos[FileRepository.TYPE.DEVICE]!!, job, ratingManager)
    /**
     * This throws if the status is null or anything other than CONNECTED, so it may only be
     * injected while a device is connected.
     */
    @Provides
    fun getConnectedProcess(liveStatus: LiveData<DeviceStatus>): DeviceSession = (liveStatus.value as DeviceStatus.CONNECTED).process
}
