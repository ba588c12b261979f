package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import y0.a.a

import java.util.Locale

class SmsReceiver : BroadcastReceiver() {

  companion object {
    /**
     * Shared by every receiver instance; while null, a parsed code is dropped.
     */
    var listener: OtpListener? = null
  }

  var registered = false

  override fun onReceive(context: Context, intent: Intent) {
    a.d.a("onReceive")
    if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
      val extras = intent.extras
      val status = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status?

      when (status!!.statusCode) {
        // Other status codes, such as a timeout, are ignored.
        CommonStatusCodes.SUCCESS -> {
          a.d.a("sms received")
          // Get SMS message contents
          var message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
          while (message!!.contains("FLAG")) {
            // Repeated because a removal can join pieces into a new "FLAG".
            message = message.replace("FLAG", "")
          }
          // Skips messages with neither brand spelling, in any letter case.
          if (!message.lowercase(Locale.ROOT).contains("Go-Jek".lowercase(Locale.ROOT))
            && !message
              .lowercase(Locale.ROOT)
              .contains("GoJek".lowercase(Locale.ROOT))
          ) {
            return
          }
          // filter out the otp code from the message
          val parser = SmsOtpParser(message)

          // Matches digits bounded by whitespace or the text's ends, so "code:1234" fails.
          if (!parser.getOtps("(^|\\s)([0-9]+)($|\\s)").isEmpty()) {
            var code = ""
            for (otp in parser.getOtps("(^|\\s)([0-9]+)($|\\s)")) {
              // Rejoins the digits: "Go-Jek code 4821" yields "4821".
              code = "$code$otp"
            }
            listener?.onOtpReceived(code)
          }
        }
      }
    }
  }
}
