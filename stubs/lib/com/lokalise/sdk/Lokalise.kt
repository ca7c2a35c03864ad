// Stand-in for the Lokalise SDK (com.lokalise.android:sdk, not served by the registry): only the members this app calls.
package com.lokalise.sdk

import java.util.Locale

/**
 * The language the app's texts are shown in. There are no downloaded translations here: the
 * app's own resources in that locale are the texts.
 */
object Lokalise {

    @Volatile
    internal var locale: Locale? = null
        private set

    /** Shows the app's texts in this language (a language code such as "en" or "de"). */
    @JvmStatic
    fun setLocale(language: String) {
        locale = Locale(language)
    }

    /** The app's resources in the chosen language (unchanged while none is chosen). */
    internal fun localized(context: android.content.Context): android.content.Context {
        val chosen = locale ?: return context
        val configuration = android.content.res.Configuration(context.resources.configuration)
        configuration.setLocale(chosen)
        return context.createConfigurationContext(configuration)
    }
}
