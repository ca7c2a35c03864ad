package app.avatar

/**
 * Cloud quota of the account, as the server reports it in the x-quota-used-bytes and
 * x-quota-total-bytes headers.
 */
data class CloudMemoryStats(val usedBytes: Long, val totalBytes: Long) {

    /**
     * Bytes still free; never negative.
     */
    val freeSpace: Long
        get() = (totalBytes - usedBytes).coerceAtLeast(0L)

    /**
     * Used share in percent (0..100), for a progress bar; 0 while the total is unknown.
     */
    val progress: Int
        get() = if (totalBytes <= 0L) 0 else (usedBytes * 100 / totalBytes).toInt().coerceIn(0, 100)
}
