/*
 * Defines the states a trim flow emits: started, finished with output URI, or failed.
 */
package media.trim

import android.net.Uri

sealed class TrimResult {

    object Started : TrimResult()

    data class Finished(val videoUri: Uri) : TrimResult()

    data class Error(val exception: Throwable) : TrimResult()

}
