package by.pellarex.streamvision.services

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import app.devices.DeviceRepository
import app.log.Logger
import app.notification.NotificationChannelType
import app.notification.NotificationHelper
import by.pellarex.streamvision.ui.MainActivity
import com.yukon.streamvision2.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Posts the news and firmware-update notifications. Push messages (Firebase Messaging) are not
 * available in this build, so the service is given each message as the extras of its start
 * intent, under the keys a push data message uses: [KEY_TYPE] ("news" or "firmware"), [KEY_TITLE],
 * [KEY_BODY] and, for firmware, [KEY_SKU]. A tap opens MainActivity on the news or settings tab
 * (MainActivity.handleDeepLink reads "tab" from the navigation deep-link extras).
 */
class NotificationService : Service(), HasAndroidInjector {

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_SKU = "sku"

        /**
         * The bundle key under which the Navigation library keeps a deep link's extras; MainActivity
         * reads the tab from it.
         */
        private const val DEEP_LINK_EXTRAS = "android-support-nav:controller:deepLinkExtras"
    }

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var deviceProfile: DeviceRepository

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val logTag = "NotificationService"

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val data = intent?.extras
        if (data == null) {
            stopSelf(startId)
        } else {
            onMessageReceived(data, startId)
        }
        return START_NOT_STICKY
    }

    private fun onMessageReceived(data: Bundle, startId: Int) {
        val type = when (data.getString(KEY_TYPE)) {
            "news" -> NotificationChannelType.NEWS
            "firmware" -> NotificationChannelType.FIRMWARE
            else -> null
        }
        when (type) {
            NotificationChannelType.NEWS -> {
                showNotification(
                    type,
                    data.getString(KEY_TITLE) ?: getString(R.string.notifications_news),
                    data.getString(KEY_BODY),
                    "news"
                )
                stopSelf(startId)
            }
            NotificationChannelType.FIRMWARE -> scope.launch {
                // A firmware message is shown only when the signed-in user has a device of that
                // model; without a model every firmware message is shown.
                val sku = data.getString(KEY_SKU)
                val devices = try {
                    sku?.let { deviceProfile.loadDevices(it) }
                } catch (e: Exception) {
                    Logger.tag(logTag)
                    Logger.w(e, "Devices of $sku could not be read")
                    emptyList()
                }
                if (devices == null || devices.isNotEmpty()) {
                    showNotification(
                        type,
                        data.getString(KEY_TITLE) ?: devices?.first()?.name
                            ?: getString(R.string.notifications_firmware_updates),
                        data.getString(KEY_BODY) ?: getString(R.string.notifications_firmware_updates),
                        "settings"
                    )
                }
                stopSelf(startId)
            }
            else -> {
                Logger.tag(logTag)
                Logger.w("Message of unknown type ${data.getString(KEY_TYPE)} ignored")
                stopSelf(startId)
            }
        }
    }

    private fun showNotification(type: NotificationChannelType, title: String, body: String?, tab: String) {
        val openTab = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(DEEP_LINK_EXTRAS, bundleOf("tab" to tab))
        }
        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val helper = NotificationHelper(this, type)
        helper.getNotificationBuilder()
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, type.ordinal, openTab, pendingFlags))
        helper.showNotification(type.ordinal + 1)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
