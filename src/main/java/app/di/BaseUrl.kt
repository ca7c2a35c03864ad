package app.di

import android.content.Context
import com.yukon.streamvision2.R

/**
 * The REST back end's base URL, the one setting every REST client the DI builds reads, at run
 * time: the system property `api.base_url` when set (tests and the start command point it at the
 * stand-in on 127.0.0.1), otherwise the app's resource `R.string.base_url`.
 */
fun baseUrl(context: Context): String =
    System.getProperty("api.base_url")?.takeIf { it.isNotBlank() } ?: context.getString(R.string.base_url)
