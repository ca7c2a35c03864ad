package app

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Play services on the phone, as GoogleApiAvailability reports them (robolectric.properties applies
 * it to every test, so all tests share one sandbox): installed, unless a test sets [installed] false.
 */
@Implements(value = GoogleApiAvailability::class, isInAndroidSdk = false)
class PlayServicesShadow {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int =
        if (installed) ConnectionResult.SUCCESS else ConnectionResult.SERVICE_MISSING

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int = isGooglePlayServicesAvailable(context)

    companion object {
        @JvmStatic
        var installed = true

        @Resetter
        @JvmStatic
        fun reset() {
            installed = true
        }
    }
}
