/*
 * Listens for SMS Retriever broadcasts. On a successful one that mentions Go-Jek or GoJek, it
 * removes FLAG markers, parses the first digit run bounded by whitespace, and passes the code to
 * the shared listener. The register methods track state, so repeated calls do nothing.
 */
package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import timber.log.Timber

import java.util.Locale

class SmsReceiver : BroadcastReceiver() {

  companion object {
    /**
     * Shared by every instance; while it is null, codes are dropped.
     */
    var listener: OtpListener? = null
  }

  var registered = false

  /**
   * Registers this receiver for the retriever's broadcasts, which only Play services may send;
   * a receiver already registered is left as it is.
   */
  fun registerReceiver(context: Context, intentFilter: IntentFilter) {
    if (registered) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.registerReceiver(this, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
    } else {
      context.registerReceiver(this, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }
    registered = true
  }

  /**
   * Skipping when not registered avoids the IllegalArgumentException that Android throws for an
   * unknown receiver.
   */
  fun unregisterReceiver(context: Context) {
    if (!registered) return
    context.unregisterReceiver(this)
    registered = false
  }

  override fun onReceive(context: Context, intent: Intent) {
    Timber.d("onReceive")
    if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
      val extras = intent.extras
      val status = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status?

      when (status!!.statusCode) {
        CommonStatusCodes.SUCCESS -> {
          Timber.d("sms received")
          // Get SMS message contents
          var message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
          while (message!!.contains("FLAG")) {
            message = message.replace("FLAG", "")
          }
          // Messages that name the sender in neither spelling, compared case-insensitively, are
          // ignored.
          if (!message.lowercase(Locale.ROOT).contains("Go-Jek".lowercase(Locale.ROOT))
            && !message
              .lowercase(Locale.ROOT)
              .contains("GoJek".lowercase(Locale.ROOT))
          ) {
            return
          }
          // filter out the otp code from the message
          val parser = SmsOtpParser(message)

          // For "Your Go-Jek code is 1234", group 2 yields 1234, which is split into 1,2,3,4 and
          // rejoined; the second getOtps call returns the cached list.
          if (!parser.getOtps("(^|\\s)([0-9]+)($|\\s)").isEmpty()) {
            var code = ""
            for (otp in parser.getOtps("(^|\\s)([0-9]+)($|\\s)")) {
              code = "$code$otp"
            }
            listener?.onOtpReceived(code)
          }
        }
      }
    }
  }
}
