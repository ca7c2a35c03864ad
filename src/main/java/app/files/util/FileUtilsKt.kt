/*
 * Extension helpers for files and storage. They compute MD5 digests of files or byte buffers as
 * Base64 text, and pick the default Movies folder for this device. They also report free and total
 * space, and build shareable URIs. The default folder stored by FileManager.create feeds
 * isFileWillFit, so that check depends on create having run.
 */
package app.files.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Base64
import androidx.core.content.FileProvider
import app.log.Logger
import by.pellarex.files.db.FileModel
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.io.NoSuchFileException

/**
 * Reads the file in chunkSize pieces (5 MiB by default), so large files are hashed without loading
 * them whole. If the file cannot be opened this throws NoSuchFileException, and a failure while
 * reading throws UnsupportedOperationException. The stream is closed either way.
 */
fun File.calculateMD5(chunkSize: Int = 5 * 1024 * 1024): String {
    val instance = try {
        MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        throw UnsupportedOperationException("Exception while getting digest", e)
    }
    val stream = try {
        FileInputStream(this)
    } catch (t: Throwable) {
        throw NoSuchFileException(this, null, t.message)
    }
    val buffer = ByteArray(chunkSize)
    try {
        while (true) {
            val read = stream.read(buffer)
            // A zero chunkSize gives a zero-length buffer, so read returns 0 and the loop stops at
            // once, yielding the digest of empty input.
            if (read <= 0) break
            instance.update(buffer, 0, read)
        }
        return digest(instance)
    } catch (t: Throwable) {
        throw UnsupportedOperationException("Unable to process file for MD5", t)
    } finally {
        try {
            stream.close()
        } catch (t: Throwable) {
            // errors on close are ignored
        }
    }
}

/**
 * Hashes only the first length bytes. Unlike the file variant it never throws: failures are logged
 * and an empty string comes back, including when length exceeds the array size.
 */
fun ByteArray.calculateMD5(length: Int): String {
    var result = ""
    val instance = try {
        MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        Logger.tag("PhoneFileManager")
        Logger.error(e, "Exception while getting digest")
        return ""
    }
    try {
        instance.update(this, 0, length)
        result = digest(instance)
    } catch (t: Throwable) {
        Logger.tag("PhoneFileManager")
        Logger.error(t, "Unable to process chunk for MD5")
    }
    return result
}

/**
 * digest() also resets the MessageDigest. The 16-byte MD5 result becomes 24 Base64 characters, two
 * of them padding, with no line breaks.
 */
fun digest(digest: MessageDigest): String {
    val md5sum = digest.digest()
    BigInteger(1, md5sum)
    return Base64.encodeToString(md5sum, Base64.NO_WRAP)
}

/**
 * From Android 10 (Q) this uses the app-specific Movies folder, falling back to the public one
 * when that returns null. Older versions always get the public Movies folder.
 */
fun Context.getDefaultFilesDir(): File {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    } else {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    }
}

/**
 * Creates the folder if it is missing. If it still does not exist afterwards the result is 0.
 * Otherwise the result is available blocks times block size; for example, 1000 blocks of 4096
 * bytes give 4,096,000.
 */
fun File.getFreeMemory(): Long {
    if (!exists()) {
        mkdirs()
    }
    return if (exists()) {
        val availableBlocks = StatFs(absolutePath)
        return availableBlocks.availableBlocksLong * availableBlocks.blockSizeLong
    } else 0L
}

/**
 * Integer division truncates, so 1,572,864 free bytes report as 1 MB.
 */
fun File.getFreeMemoryMb(): Long = getFreeMemory() / (1024 * 1024)


/**
 * Reports the size of the whole filesystem holding the folder, not the folder's contents. Like
 * getFreeMemory it may create the folder as a side effect.
 */
fun File.getTotalMemory(): Long {
    if (!exists()) {
        mkdirs()
    }
    return if (exists()) {
        StatFs(absolutePath).totalBytes
    } else 0L
}

/**
 * From Android 7 (N) this yields a content URI through FileProvider under the given authority.
 * Older versions get a plain file URI.
 */
fun File.getUri(context: Context): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(context, "by.pellarex.streamvision.provider", this)
    } else {
        Uri.fromFile(this)
    }
}

val FileModel.isFileWillFit: Boolean
    get() {
        // Needs FileManager.create to have run first. Free space equal to the size counts as not
        // fitting.
        return FileManager.DEFAULT_FILES_DIR.getFreeMemory() > metadata.size
    }
