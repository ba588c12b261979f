/*
 * Callback that receives the OTP code taken from an incoming SMS.
 */
package app.sms

interface OtpListener {
  fun onOtpReceived(otp: String)
}
