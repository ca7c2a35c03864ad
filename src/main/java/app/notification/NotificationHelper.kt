/*
 * Wraps one notification channel. The first request for a builder registers the channel on Android
 * O and later, and that same builder instance is then returned on every call and used by
 * showNotification.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

class NotificationHelper(private val context: Context, private val channelType: NotificationChannelType) {
    /**
     * Throws if the system returns no NotificationManager.
     */
    private val notificationManagerLazy = lazy { ContextCompat.getSystemService(context, NotificationManager::class.java)!! }
    private val channelLazy = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = channelType.createChannel(context)
            getNotificationManager().createNotificationChannel(channel)
            NotificationCompat.Builder(context, channel.id)
        } else {
            NotificationCompat.Builder(context).apply {
                color = 0xFFFFFFFF.toInt()
            }
        }
    }

    fun getNotificationBuilder(): NotificationCompat.Builder {
        return channelLazy.value
    }

    fun getNotificationManager(): NotificationManager {
        return notificationManagerLazy.value
    }

    fun showNotification(notificationId: Int) {
        // Builds from whatever the shared builder currently holds; reusing an ID replaces the
        // notification already shown under it.
        getNotificationManager().notify(notificationId, getNotificationBuilder().build())
    }

}
