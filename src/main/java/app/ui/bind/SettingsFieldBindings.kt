/*
 * Binding adapters that set a settings widget's title and a subtitle naming the app's current
 * language.
 */
package app.ui.bind

import androidx.databinding.BindingAdapter
import app.ui.util.currentLocale
import app.ui.util.getSupportedLocales
import by.pellarex.streamvision.widget.SettingsFieldWidget
import java.util.Locale

@BindingAdapter(value = ["lokalise"], requireAll = true)
fun SettingsFieldWidget.setLokaliseTitle(string: String) {
    title = string
}

@BindingAdapter(value = ["displayName"], requireAll = false)
fun SettingsFieldWidget.setDisplayNameSubtitle(language: String) {
    // The current locale's language is kept if it is supported, else English is used. It is named
    // in its own language with one leading capital, so "en" gives "English".
    val selectedLanguage = getSupportedLocales().firstOrNull { it.language == this.context.currentLocale().language }?.language ?: Locale.ENGLISH.language
    val localeUpdated = Locale(selectedLanguage)
    localeUpdated.run {
            val currentLanguage = getDisplayLanguage(localeUpdated)
            subtitle = (currentLanguage.substring(0, 1).uppercase(Locale.getDefault()) + currentLanguage.substring(1).lowercase(Locale.getDefault()))
    }
}
