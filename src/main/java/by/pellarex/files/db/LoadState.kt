package by.pellarex.files.db

/**
 * Stored by name, so renaming a constant breaks existing rows.
 */
enum class LoadState {
    CREATED,   // создан => запущен на загрузку
    STARTED,   // загружается
    FINISHED,  // загрузка завершена
    CANCELED,  // загрузка отменена
    FAILED     // загрузка не удалась
}
