/*
 * Adds an Accept-Language header to each request passing through this OkHttp interceptor, taking
 * the language from a stored preference.
 */
package by.pellarex.user2.api

import android.content.Context

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor(
    private val context: Context,
    private val prefsName: String,
    private val langKey: String
) : Interceptor {

    private fun getDefaultLang(): String = Locale.getDefault().language

    /**
     * Preferences are read on every call, so a changed language applies to the next request; a
     * missing or null entry falls back to the device locale's language.
     */
    private fun getLanguage(): String {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getString(langKey, getDefaultLang()) ?: getDefaultLang()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Accept-Language", getLanguage())
        return chain.proceed(builder.build())
    }
}
