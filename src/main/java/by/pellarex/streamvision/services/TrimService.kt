package by.pellarex.streamvision.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.files.util.FileManager
import app.log.Logger
import app.phone.trim.TrimOperation
import app.rating.RatingManager
import app.rating.Trigger
import by.pellarex.files.FileRepository
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import media.trim.AnalyticsTracker
import media.trim.TrimResult

/**
 * Trims a phone video in the background, so the trim goes on after the editor is closed. Each start
 * (createIntent) trims src between start and end (milliseconds): overwriting src in place
 * (saveAsNew false, the repository variant, which swaps the file in the phone repository) or
 * writing a new file at dst (saveAsNew true). The service stops itself when the last trim ends.
 */
class TrimService : Service(), HasAndroidInjector {

    @Inject lateinit var resultSubject: DispatchingAndroidInjector<Any>
    @Inject lateinit var fileManager: FileManager
    @Inject lateinit var ratingManager: RatingManager
    @Inject lateinit var repositories: Map<FileRepository.TYPE, @JvmSuppressWildcards FileRepository>
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var running = 0
    private var lastStartId = 0

    override fun androidInjector(): AndroidInjector<Any> = resultSubject

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        val extras = intent?.extras
        val src = extras?.getString(EXTRA_SRC)
        val phoneRepository = repositories[FileRepository.TYPE.PHONE]
        if (extras == null || src == null || phoneRepository == null) {
            Logger.error("TrimService: nothing to trim ($intent)")
            if (running == 0) stopSelf(startId)
            return START_NOT_STICKY
        }
        val saveAsNew = extras.getBoolean(EXTRA_SAVE_AS_NEW)
        val operation = TrimOperation.create(
            useRepository = !saveAsNew,
            deviceSerial = extras.getString(EXTRA_DEVICE_SERIAL) ?: "",
            trimmer = analyticsTracker,
            phoneFileManager = fileManager,
            phoneFileRepository = phoneRepository
        )
        running++
        scope.launch {
            operation.trim(
                extras.getLong(EXTRA_START),
                extras.getLong(EXTRA_END),
                File(src),
                extras.getString(EXTRA_DST)?.let { File(it) }
            ).catch { emit(TrimResult.Error(it)) }
                .onCompletion {
                    launch(Dispatchers.Main) {
                        running--
                        if (running == 0) stopSelf(lastStartId)
                    }
                }
                .collect { result ->
                    when (result) {
                        is TrimResult.Started -> Logger.info("TrimService: trimming $src")
                        is TrimResult.Finished -> {
                            Logger.info("TrimService: trimmed into ${result.videoUri}")
                            phoneRepository.refresh()
                            ratingManager.onTrigger(Trigger.VideoTrimSuccessTrigger)
                        }
                        is TrimResult.Error -> Logger.error("TrimService: trim of $src failed: ${result.exception}")
                    }
                }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_DEVICE_SERIAL = "deviceSerial"
        private const val EXTRA_SAVE_AS_NEW = "saveAsNew"
        private const val EXTRA_START = "start"
        private const val EXTRA_END = "end"
        private const val EXTRA_SRC = "src"
        private const val EXTRA_DST = "dst"

        fun createIntent(
            context: Context,
            deviceSerial: String,
            saveAsNew: Boolean,
            start: Long,
            end: Long,
            src: String,
            dst: String
        ): Intent = Intent(context, TrimService::class.java)
            .putExtra(EXTRA_DEVICE_SERIAL, deviceSerial)
            .putExtra(EXTRA_SAVE_AS_NEW, saveAsNew)
            .putExtra(EXTRA_START, start)
            .putExtra(EXTRA_END, end)
            .putExtra(EXTRA_SRC, src)
            .putExtra(EXTRA_DST, dst)
    }
}
