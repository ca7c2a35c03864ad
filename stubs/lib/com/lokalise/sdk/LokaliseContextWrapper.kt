// Stand-in for the Lokalise SDK (com.lokalise.android:sdk, not served by the registry): only the members this app calls.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

/**
 * An activity's base context whose resources are in the language chosen with Lokalise.setLocale.
 */
class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    companion object {
        @JvmStatic
        fun wrap(base: Context): Context = LokaliseContextWrapper(Lokalise.localized(base))
    }
}
