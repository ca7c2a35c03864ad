/*
 * Reads and writes booleans and strings in one private SharedPreferences file named after the
 * app's process name, so every helper here shares the same store.
 */
package app.ui.util

import android.content.Context

fun Context.getBooleanFromPrefs(key: String, default: Boolean = false): Boolean =
    getSharedPreferences(applicationInfo.processName, Context.MODE_PRIVATE)
        .getBoolean(key, default)

fun Context.getStringFromPrefs(key: String): String? =
    getSharedPreferences(applicationInfo.processName, Context.MODE_PRIVATE)
        .getString(key, null)

fun Context.getStringFromPrefs(key: String, default: String): String =
    getSharedPreferences(applicationInfo.processName, Context.MODE_PRIVATE)
        .getString(key, default) ?: default

fun getStringFromPrefsOrDefault(context: Context, key: String, default: String) =
    context.getStringFromPrefs(key, default)

fun Context.putBooleanToPrefs(key: String, value: Boolean) =
    with(getSharedPreferences(applicationInfo.processName, Context.MODE_PRIVATE).edit()) {
        putBoolean(key, value)
        // apply() updates the in-memory values at once and writes to disk in the background.
        apply()
    }

fun Context.putStringToPrefs(key: String, value: String) =
    with(getSharedPreferences(applicationInfo.processName, Context.MODE_PRIVATE).edit()) {
        putString(key, value)
        apply()
    }
