/*
 * Finds the default Movies directory and measures the free space on the storage that holds it.
 */
package d.a.k.recording

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.io.File

fun Context.getDefaultFilesDir(): File {
    return when {
        // From API 29 the app-specific external Movies directory is used, and the shared public
        // Movies directory is the fallback when it is null.
        Build.VERSION.SDK_INT >= 29 ->
            getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        else ->
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    }
}

fun File.getFreeMemory(): Long {
    // StatFs needs an existing path, so the directory is created first; if it still does not
    // exist, the result is 0.
    if (!exists()) {
        mkdirs()
    }

    return if (exists()) {
        val fs = StatFs(absolutePath)
        fs.availableBlocksLong * fs.blockSizeLong
    } else {
        0L
    }
}

/**
 * Integer division truncates, so 1,572,864 bytes gives 1.
 */
fun File.getFreeMemoryMb() =
    getFreeMemory() / 1024 / 1024
