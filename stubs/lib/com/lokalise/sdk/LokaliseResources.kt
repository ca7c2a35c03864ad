// Stand-in for the Lokalise SDK (com.lokalise.android:sdk, not served by the registry): only the members this app calls.
package com.lokalise.sdk

import android.content.Context
import androidx.annotation.StringRes

/**
 * The app's strings in the language chosen with Lokalise.setLocale.
 */
class LokaliseResources(context: Context) {

    private val resources = Lokalise.localized(context).resources

    fun getString(@StringRes id: Int): String = resources.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = resources.getString(id, *formatArgs)
}
