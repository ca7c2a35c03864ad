/*
 * Classifies a file into a category from its name's extension, case-insensitively.
 */
package by.pellarex.files.db

import java.io.File

enum class FileType {
    PHOTO,
    VIDEO,
    LOG,
    UNKNOWN
}

fun File.getFileType(): FileType {
    return name.getFileType()
}
fun String.getFileType(): FileType {
    // With no dot, the whole name is treated as the extension, so "mp4" alone gives VIDEO and
    // "clip.Mp4" also gives VIDEO.
    val ext = substringAfterLast(".").uppercase()
    return when (ext) {
        "mp4".uppercase() -> FileType.VIDEO
        "jpeg".uppercase(), "png".uppercase(), "jpg".uppercase() -> FileType.PHOTO
        "stt".uppercase() -> FileType.LOG
        else -> FileType.UNKNOWN
    }
}
