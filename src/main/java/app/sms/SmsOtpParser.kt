/*
 * Extracts an OTP from an SMS body with a regex the caller supplies, and returns it split into
 * single-character strings.
 */
package app.sms

import android.text.TextUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Class parses a String containing the SMS to an OTP.
 */
class SmsOtpParser(val smsMessage: String) {

    private val otpCandidates: ArrayList<String> = ArrayList()
    private var otp: String? = null

    fun getOtps(otpRegex: String): ArrayList<String> {
        // Parsing runs only while the cache is empty; once it is filled, later calls return it
        // whatever regex they pass.
        if (otpCandidates.isEmpty()) {
            val pattern = Pattern.compile(otpRegex)
            val matcher: Matcher = pattern.matcher(smsMessage)
            if (matcher.find()) otp = matcher.group(2).trim()
            if (!TextUtils.isEmpty(otp)) {
                for (i in 0 until otp!!.length) otpCandidates.add(otp!!.substring(i, i + 1))
            }
        }
        return otpCandidates
    }
}
