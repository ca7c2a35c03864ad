/*
 * Filename filter that accepts only names ending in .stt and rejects null names.
 */
package app.devices

import java.io.File
import java.io.FilenameFilter

internal object StatFileFilter: FilenameFilter {
    override fun accept(dir: File?, name: String?) = name?.endsWith(".stt") == true
}
