/*
 * Handles SMS Retriever results. Only a success status is acted on: the first six-digit run is
 * taken from the message and rebroadcast as SMS_DIGITS_ACTION, limited to this app's package. The
 * code, or null, goes in SMS_DIGITS_EXTRA. Other actions and statuses are ignored after logging.
 */
package by.pellarex.streamvision.ui.user.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.Logger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern

class AuthSMSBroadcastReceiver : BroadcastReceiver() {

    private val logTag = "AuthSMSBroadcastReceiver"
    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            Logger.tag(logTag)
            Logger.i("onReceive: SMS_RETRIEVED_ACTION $extras")
            // A missing or wrongly typed status becomes null, so no branch of the when runs.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status?
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String?
                    val digits = message.extractCode()
                    // The broadcast is sent even when no code was found, so listeners must handle
                    // a null extra.
                    Intent("SMS_DIGITS_ACTION").also {
                        it.setPackage(context?.packageName)
                        it.putExtra("SMS_DIGITS_EXTRA", digits)
                        context?.sendBroadcast(it)
                    }
                    Logger.tag(logTag)
                    // Only whether a code was found is logged, never the code itself.
                    Logger.i("onReceive digits: ${if (digits != null) "found" else "none"}")

                }
            }
        }
    }

    // First run of six digits in the message is the verification code
    fun String?.extractCode(): String? {
        // For "Your code is 48291377", find returns "482913". For "12345" or a null message, which
        // is matched as an empty string, it returns null.
        val pattern: Pattern = Pattern.compile("(\\d{6})")
        val matcher: Matcher = pattern.matcher(this ?: "")
        return if (matcher.find()) matcher.group(0) else null
    }

}
