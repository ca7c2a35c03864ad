/*
 * Maps each notification category to a system NotificationChannel with a fixed ID, a localized
 * name and an importance; channels builds all three so they can be registered together.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.yukon.streamvision2.R

enum class NotificationChannelType {
    NEWS,
    FIRMWARE,
    VIDEO_TRIM;

    fun createChannel(context: Context): NotificationChannel {
        return when (this) {
            NEWS -> NotificationChannel("20036", context.getString(R.string.notifications_news), NotificationManager.IMPORTANCE_DEFAULT)
            FIRMWARE -> NotificationChannel("20037", context.getString(R.string.notifications_firmware_updates), NotificationManager.IMPORTANCE_DEFAULT)
            // Low importance, so trim notifications make no sound.
            VIDEO_TRIM -> NotificationChannel("20034", context.getString(R.string.notifications_video_trim), NotificationManager.IMPORTANCE_LOW)
        }
    }

    companion object {
        fun channels(context: Context): List<NotificationChannel> {
            return listOf(NEWS.createChannel(context), FIRMWARE.createChannel(context), VIDEO_TRIM.createChannel(context))
        }
    }
}
