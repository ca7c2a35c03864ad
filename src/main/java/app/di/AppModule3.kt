/*
 * Builds the Dagger bindings for local file storage and cloud transfer: a single FilesDatabase
 * whose DAOs feed the repositories and load managers, plus the cloud file and content services
 * built against the same base URL. Two FileRepository bindings come from the same CloudRepository
 * factory and differ only in their TYPE and annotation. The two FileLoadManager bindings each pick
 * their repository out of an injected map keyed by that TYPE. Phone-side loading is an upload
 * manager built on the cloud API, while cloud-side loading is a download manager built on
 * FileManager.
 */
package app.di

import android.content.Context
import app.core.user.TokenManager
import app.files.load.CloudRepository
import app.files.sources.FileLoadManager
import app.files.util.FileManager
import app.rating.RatingManager
import app.ui.util.QuotaInterceptor
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.FilesDatabase
import by.pellarex.files.db.LoadDao
import by.pellarex.user2.api.LanguageInterceptor
import cloud.ellazo.network.CloudApiFactory
import cloud.ellazo.network.CloudFileService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.Job

@Module(includes = [AppModule2::class, AppModuleBindings::class])
class AppModule3 {

    /**
     * Singleton, so every DAO provider below reads from one database instance.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context): FilesDatabase {
        return FilesDatabase.initDatabase(context)
    }

    @Provides
    fun provideCloudApi(context: Context, clientManager: AppModule.ClientInterceptor, auth: TokenManager, lang: LanguageInterceptor, cloudMemory: QuotaInterceptor) = CloudApiFactory.createCloudFileService(
            baseUrl(context),
            listOf(clientManager, auth, lang, cloudMemory)
    )

    @Provides
    fun provideApiBuilder(context: Context) = CloudApiFactory.createFileContentService(baseUrl(context))

    @Provides
    @PhoneScope
    fun providePhoneRepository(api: CloudFileService, dao: FilesDao, parentJob: Job): FileRepository {
        return CloudRepository.create(api, dao, FileRepository.TYPE.PHONE, parentJob)
    }

    @Provides
    @CloudScope
    fun provideCloudRepository(api: CloudFileService, dao: FilesDao, parentJob: Job): FileRepository {
        return CloudRepository.create(api, dao, FileRepository.TYPE.CLOUD, parentJob)
    }

    @Provides
    @FileScope
    fun provideFileManager(context: Context, filesDao: FilesDao, parentJob: Job): FileManager {
        return FileManager.factory.create(context, filesDao, parentJob)
    }

    @Provides
    @PhoneScope
    fun providePhoneLoadManager(context: Context, cloudApi: CloudFileService, loadDao: LoadDao, filesDao: FilesDao, repos: Map<FileRepository.TYPE, @JvmSuppressWildcards FileRepository>, parentJob: Job?, ratingManager: RatingManager): FileLoadManager {
        return FileLoadManager.createCloudUploadManager(context, cloudApi, loadDao, filesDao, repos[FileRepository.TYPE.PHONE]!!, parentJob, ratingManager)
    }

    @Provides
    @CloudScope
    fun provideCloudLoadManager(context: Context, fileManager: FileManager, loadDao: LoadDao, filesDao: FilesDao, repos: Map<FileRepository.TYPE, @JvmSuppressWildcards FileRepository>, parentJob: Job, ratingManager: RatingManager): FileLoadManager {
        return FileLoadManager.createCloudDownloadManager(context, fileManager, loadDao, filesDao, repos[FileRepository.TYPE.CLOUD]!!, parentJob, ratingManager)
    }

    /**
     * Unscoped, so each injection asks the singleton database for its DAO again.
     */
    @Provides
    fun provideFilesDao(db: FilesDatabase) = db.filesDao

    @Provides
    fun provideLoadDao(db: FilesDatabase) = db.loadDao

}
