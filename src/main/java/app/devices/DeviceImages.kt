/*
 * Returns the first stored device image named default_*, or null if there is none or the directory
 * can't be listed.
 */
package app.devices

import android.content.Context

fun findDefaultImage(context: Context) = context.filesDir.resolve("device_images").listFiles()?.firstOrNull {
    it.name.startsWith("default_")
}
