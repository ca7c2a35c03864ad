package app.di

import javax.inject.Qualifier

/**
 * Qualifiers of AppModule3: the phone-side and cloud-side bindings of the same file types.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PhoneScope

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CloudScope

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FileScope
