/*
 * Backs a language picker. It builds the supported-locale list once, with the current language
 * first, English second and the rest alphabetical, and exposes a filtered observable copy plus the
 * selected language's id. The full list's lazy initializer also sets the selection.
 * filteredLanguages forces that initializer during construction, so selectedIndex must be declared
 * above both.
 */
package app.files.sync

import app.ui.util.getStringFromPrefs
import app.ui.util.getSupportedLocales
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import by.pellarex.streamvision.StreamVisionApp
import com.yukon.streamvision2.R
import java.util.Locale
import me.tatarka.bindingcollectionadapter2.OnItemBind

class LanguageViewModel(private val app: StreamVisionApp) : AndroidViewModel(app) {
    private val englishLocale: Locale by lazy { Locale("en") }
    val russianLocale: Locale by lazy { Locale("ru") }
    /**
     * Takes the language from the stored "locale" preference and falls back to the device default
     * when it is unset.
     */
    private val currentLocale: Locale by lazy {
        app.getStringFromPrefs("locale")?.let {
            Locale(it)
        } ?: Locale.getDefault()
    }

    val selectedIndex = ObservableInt(-1)

    val allLanguages: List<AppLanguage> by lazy {
        // id is the position in supported-locale order before sorting, so it stays fixed through
        // sorting and filtering. englishName holds the name rendered in the current locale.
        getSupportedLocales().mapIndexed { index, locale ->
            AppLanguage(id = index, language = locale.language, region = locale.country, displayName = locale.getDisplayName(locale).capitalize(locale), englishName = locale.getDisplayName(currentLocale).capitalize(currentLocale))
        }.sortedWith(AppLanguageNameComparator())
            // current language first, then English, then the rest
            .sortedWith(Comparator { o1, o2 ->
                val p1 = when (o1.language) {
                    currentLocale.language -> 0
                    englishLocale.language -> 1
                    else -> 2
                }
                val p2 = when (o2.language) {
                    currentLocale.language -> 0
                    englishLocale.language -> 1
                    else -> 2
                }
                // sortedWith is stable, so ties keep the first pass's alphabetical order. With
                // German current, the result is German, English, then the rest.
                p1.compareTo(p2)
            }).also { list ->
                list.firstOrNull { it.language == currentLocale.language }?.let { selectedIndex.set(it.id) }
            }
    }

    /**
     * Reading allLanguages here runs its initializer, which sets selectedIndex. If the current
     * language is unsupported, selectedIndex stays -1.
     */
    val filteredLanguages = ObservableArrayList<AppLanguage>().apply { addAll(allLanguages) }

    fun filterLanguages(filter: String) {
        val list = allLanguages.filter {
            it.displayName.contains(filter, true) || it.englishName.contains(filter, true)
        }

        // Skips clear and re-add when nothing changed, avoiding needless change notifications. An
        // empty filter matches every language.
        if (filteredLanguages != list) {
            filteredLanguages.clear()
            filteredLanguages.addAll(list)
        }
    }

    val itemBinding by lazy {
        OnItemBind<AppLanguage> { itemBinding, i, item ->
            // raw data-binding variable ids
            itemBinding.set(35, R.layout.item_language)
            itemBinding.bindExtra(8, selectedIndex)
            itemBinding.bindExtra(10) {
                // Stores the fixed id rather than the row position, so the selection survives
                // filtering.
                selectedIndex.set(item.id)
            }
        }
    }
}
