/*
 * Logs at debug level that the SMS retriever started; its Void result carries nothing.
 */
package app.auth.register

import com.google.android.gms.tasks.OnSuccessListener
import timber.log.Timber

object SmsRetrieverSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        Timber.d("starting sms retriever")
    }
}
