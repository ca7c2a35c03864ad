/*
 * Lets the user search and pick an app language, then closes the hosting activity with a result.
 * Filter text goes to the view model, which narrows `filteredLanguages`. Both the check menu item
 * and clearing the search run `applySelectedLanguage`. The back arrow finishes without setting a
 * result.
 */
package by.pellarex.streamvision.ui.user.settings

import android.app.Activity
import android.content.Intent
import android.util.Log
import app.files.sync.LanguageViewModel
import app.ui.binding.FileListBinding
import by.pellarex.streamvision.ui.base.SearchableFragment
import app.ui.util.currentLocale
import app.ui.util.getSupportedLocales
import com.google.android.material.appbar.MaterialToolbar
import com.yukon.streamvision2.R
import java.util.Locale
import kotlin.ExperimentalStdlibApi

class AppLanguageSettingsFragment : SearchableFragment<LanguageViewModel, FileListBinding>() {
    override val layoutId = R.layout.fragment_app_lang_settings
    override val toolbar: MaterialToolbar get() = viewDataBinding.toolbar

    private val languageViewModel by viewModelLazy(LanguageViewModel::class)
    override val viewModel: LanguageViewModel get() = languageViewModel

    @ExperimentalStdlibApi
    override fun onSearchCleared() {
        // Clearing the search can close the screen, if a language is already selected.
        applySelectedLanguage()
    }

    override fun onFilterChanged(filter: String) {
        Log.e("test", "filter $filter")
        viewModel.filterLanguages(filter)
    }

    @ExperimentalStdlibApi
    override fun onViewBound(viewDataBinding: FileListBinding) {
        super.onViewBound(viewDataBinding)
        viewDataBinding.toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                // Consumes the click only when a selected language was found.
                R.id.checked -> applySelectedLanguage()
                else -> false
            }
        }
        viewDataBinding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    // Passes the selected language back to the caller only when it differs from the current one.
    @ExperimentalStdlibApi
    private fun applySelectedLanguage(): Boolean = with(viewModel) {
        val currentLanguageCode = context?.currentLocale()
            ?.language
        // Normalizes the current language to a supported one, falling back to English. If the
        // device language is not in the list, `conLang` is "en", so picking English yields
        // RESULT_CANCELED.
        val conLang = getSupportedLocales()
            .firstOrNull { it.language == currentLanguageCode }
            ?.language ?: Locale.ENGLISH.language
        // Searches only the filtered list, so a selection hidden by the current filter gives null
        // and the activity stays open.
        val newLang = filteredLanguages
            .firstOrNull { it.id == selectedIndex.get() }
        if (newLang != null) {
            if (conLang == newLang.language) {
                activity?.setResult(Activity.RESULT_CANCELED)
            } else {
                activity?.setResult(Activity.RESULT_OK, Intent().apply {
                    // The extra holds only the language code, for example "de", not a full locale
                    // tag.
                    putExtra("locale", newLang.language)
                })
            }
            activity?.finish()
            true
        } else false
    }
}
