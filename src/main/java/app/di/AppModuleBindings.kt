package app.di

import androidx.work.ListenableWorker
import app.files.sources.FileLoadManager
import app.files.sources.WorkerCreator
import by.pellarex.files.FileRepository
import by.pellarex.files.cloud.CloudDownloadWorker
import by.pellarex.files.cloud.CloudUploadWorker
import by.pellarex.files.device.DeviceDownloadWorker
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import kotlin.reflect.KClass

/**
 * The app-wide maps: file repositories by type, cloud load managers by transfer type, and worker
 * creators by worker class (read by InjectingWorkerFactory).
 */
@Module
abstract class AppModuleBindings {

    @Binds
    @IntoMap
    @RepositoryTypeKey(FileRepository.TYPE.CLOUD)
    abstract fun bindCloudRepository(@CloudScope repository: FileRepository): FileRepository

    @Binds
    @IntoMap
    @RepositoryTypeKey(FileRepository.TYPE.PHONE)
    abstract fun bindPhoneRepository(@PhoneScope repository: FileRepository): FileRepository

    @Binds
    @IntoMap
    @TransferTypeKey(FileLoadManager.TransferType.CLOUD_DOWNLOAD)
    abstract fun bindCloudDownloadManager(@CloudScope manager: FileLoadManager): FileLoadManager

    @Binds
    @IntoMap
    @TransferTypeKey(FileLoadManager.TransferType.CLOUD_UPLOAD)
    abstract fun bindCloudUploadManager(@PhoneScope manager: FileLoadManager): FileLoadManager

    @Binds
    @IntoMap
    @WorkerKey(CloudDownloadWorker::class)
    abstract fun bindCloudDownloadWorker(creator: CloudDownloadWorker.Factory): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(DeviceDownloadWorker::class)
    abstract fun bindDeviceDownloadWorker(creator: DeviceDownloadWorker.DownloadWorkerFactory): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(CloudUploadWorker::class)
    abstract fun bindCloudUploadWorker(creator: CloudUploadWorker.Factory): WorkerCreator
}

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class RepositoryTypeKey(val value: FileRepository.TYPE)

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class TransferTypeKey(val value: FileLoadManager.TransferType)

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
