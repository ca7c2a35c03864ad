package app.ui.util

import androidx.lifecycle.LiveData
import app.avatar.CurrentUser
import okhttp3.Interceptor
import okhttp3.Response

class  QuotaInterceptor(private val currentUser: LiveData<CurrentUser>) : Interceptor {
    /**
     * Extract on every response quota usage info if available and update global current user
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Optional: extract quota sizes when available and update where needed
        val usedBytes = response.header("x-quota-used-bytes")?.toLongOrNull()
        val totalBytes = response.header("x-quota-total-bytes")?.toLongOrNull()
        // Both headers must parse as Long; a missing or non-numeric value leaves the quota
        // untouched.
        if (usedBytes != null && totalBytes != null) {
            // Update user holder
            currentUser.value?.updateQuota(usedBytes, totalBytes)
        }

        return response
    }
}
