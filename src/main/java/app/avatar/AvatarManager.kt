/*
 * Keeps each user's avatar as a file in the app's internal files directory, named
 * avatar_<userId>_<milliseconds>. downloadAvatar fetches the image with OkHttp. On success it
 * works in an IO coroutine: it removes the user's existing avatar files through deleteAvatars,
 * writes the body to a new timestamped file and passes that file to onUpdated. Failures pass null
 * instead. findAvatarFile looks a user's avatar back up by the same name prefix.
 */
package app.avatar

import android.content.Context
import app.log.Logger
import by.pellarex.user2.api.provideOkHttp
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class AvatarManager(private val context: Context) {
    /**
     * Built on first use, so no client is created until a download happens.
     */
    private val httpClient: OkHttpClient by lazy {
        provideOkHttp(listOf())
    }

    // Deletes the avatar files of the given user, or every avatar file when userId is null.
    fun deleteAvatars(userId: String?) {
        // The trailing underscore keeps users apart: for userId 42, avatar_42_170 matches but
        // avatar_420_170 does not.
        context.filesDir.listFiles { _, name ->
            userId?.let { name.startsWith("avatar_${userId}_") } ?: name.startsWith("avatar_")
        }.forEach {
            val deleted: Boolean = it.delete()
            Logger.instance.tag = "AvatarManager"
            Logger.instance.debug("File ${it.name} deleted: $deleted")
        }
    }

    fun findAvatarFile(userId: String) =
        context.filesDir.listFiles().firstOrNull { it.name.startsWith("avatar_${userId}_") }

    private fun writeStream(stream: InputStream, file: File) {
        // Only the output is closed here; the input stream belongs to the response, which the
        // caller closes.
        file.outputStream().use { output -> stream.copyTo(output) }
    }

    fun downloadAvatar(
        url: String,
        userId: String,
        onUpdated: (File?) -> Unit = { }
    ) {
        val request = Request.Builder().url(url).build()
        // Callbacks run on an OkHttp thread, so file work moves to IO, and the success and failure
        // paths hand onUpdated to Main.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                GlobalScope.launch(Dispatchers.Main) { onUpdated(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                // An unsuccessful status reports null to onUpdated.
                if (response.isSuccessful) {
                    response.body?.byteStream()
                        ?.also {
                            GlobalScope.launch(Dispatchers.IO) {
                                // Old files are removed before the new one is created, so this
                                // delete cannot remove the fresh file.
                                deleteAvatars(userId)
                                val file =
                                    File(context.filesDir, "avatar_${userId}_${System.currentTimeMillis()}")
                                response.use { _ -> writeStream(it, file) }
                                withContext(Dispatchers.Main) {
                                    onUpdated(file)
                                }
                            }
                        } ?: run {
                        Logger.instance.tag = "AvatarManager"
                        Logger.instance.error("Error retrieving byte stream")
                        response.close()
                        onUpdated(null)
                    }
                } else {
                    response.close()
                    GlobalScope.launch(Dispatchers.Main) { onUpdated(null) }
                }
            }
        })
    }
}
