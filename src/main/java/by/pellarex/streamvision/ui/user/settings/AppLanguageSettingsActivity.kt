/*
 * Hosts the language settings screen by installing the `nav_languages` graph on the controller of
 * the `language_host_fragment` container once the base setup has run.
 */
package by.pellarex.streamvision.ui.user.settings

import android.os.Bundle
import androidx.navigation.findNavController
import app.ui.binding.BaseBinding
import app.gallery.BaseActivity
import com.yukon.streamvision2.R

class AppLanguageSettingsActivity : BaseActivity<BaseBinding>() {

    override fun getLabel(): String = "LanguageSettings"
    override val layoutResId: Int = R.layout.activity_app_lang_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navController = findNavController(R.id.language_host_fragment)
        navController.setGraph(R.navigation.nav_languages)
    }
}
