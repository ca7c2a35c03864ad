package by.pellarex.streamvision.services

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import app.avatar.CurrentUser
import app.core.user.PushTokenUpdater
import app.devices.DeviceRepository
import app.log.Logger
import app.notification.NotificationChannelType
import app.notification.NotificationHelper
import by.pellarex.streamvision.ui.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yukon.streamvision2.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The app's Firebase Messaging service. A push data message carries [KEY_TYPE] ("news" or
 * "firmware"), [KEY_TITLE], [KEY_BODY] and, for firmware, [KEY_SKU]; the service posts it as a
 * notification whose tap opens MainActivity on the news or settings tab (MainActivity.handleDeepLink
 * reads "tab" from the navigation deep-link extras). A new push token goes to the back end for the
 * signed-in user. Firebase calls both on a worker thread and stops the service when they return.
 */
class NotificationService : FirebaseMessagingService(), HasAndroidInjector {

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

    @Inject
    lateinit var pushTokens: PushTokenUpdater

    @Inject
    lateinit var currentUser: LiveData<CurrentUser>

    private val logTag = "NotificationService"

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        val accessToken = currentUser.value?.accessToken
        if (!accessToken.isNullOrBlank()) {
            runBlocking { pushTokens.updatePushToken(token, accessToken) }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val type = when (data[KEY_TYPE]) {
            "news" -> NotificationChannelType.NEWS
            "firmware" -> NotificationChannelType.FIRMWARE
            else -> null
        }
        when (type) {
            NotificationChannelType.NEWS -> showNotification(
                type,
                data[KEY_TITLE] ?: getString(R.string.notifications_news),
                data[KEY_BODY],
                "news"
            )
            NotificationChannelType.FIRMWARE -> {
                // A firmware message is shown only when the signed-in user has a device of that
                // model; without a model every firmware message is shown.
                val sku = data[KEY_SKU]
                val devices = try {
                    sku?.let { runBlocking { deviceProfile.loadDevices(it) } }
                } catch (e: Exception) {
                    Logger.tag(logTag)
                    Logger.w(e, "Devices of $sku could not be read")
                    emptyList()
                }
                if (devices == null || devices.isNotEmpty()) {
                    showNotification(
                        type,
                        data[KEY_TITLE] ?: devices?.first()?.name
                            ?: getString(R.string.notifications_firmware_updates),
                        data[KEY_BODY] ?: getString(R.string.notifications_firmware_updates),
                        "settings"
                    )
                }
            }
            else -> {
                Logger.tag(logTag)
                Logger.w("Message of unknown type ${data[KEY_TYPE]} ignored")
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
}
