/*
 * Logs a failure to start the SMS retriever as an error, including the exception's message.
 */
package app.auth.register

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

object SmsRetrieverFailureListener : OnFailureListener {
    override fun onFailure(err: Exception) {
        Timber.e("failed to start sms retriever: ${err.message}")
    }
}
