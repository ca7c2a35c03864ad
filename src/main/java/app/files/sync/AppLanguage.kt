/*
 * Value record for one selectable language: an id, locale codes and two display names.
 */
package app.files.sync

data class AppLanguage(val id: Int, val language: String, val region: String, val displayName: String, val englishName: String)
