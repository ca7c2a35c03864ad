/*
 * Formats byte counts as text by delegating to AppUtilsKt.formatFileSize, either for one size or
 * for a range of two sizes.
 */
package app.ui.util;

import kotlin.Pair;
import kotlin.jvm.JvmStatic;

public final class FileSizeFormatter {
    @JvmStatic
    public static final String formatFileSize(long bytes) {
        return AppUtilsKt.formatFileSize(bytes);
    }

    @JvmStatic
    public static final String formatRange(Pair<Long, Long> pair) {
        // A null pair or a zero at either end gives "". For example, (0, 2048) yields an empty
        // string, while two non-zero sizes yield "first - second".
        if (pair == null || pair.getFirst().longValue() == 0 || pair.getSecond().longValue() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtilsKt.formatFileSize(pair.getFirst().longValue()));
        sb.append(" - ");
        sb.append(AppUtilsKt.formatFileSize(pair.getSecond().longValue()));
        return sb.toString();
    }
}
