package app.chat.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.os.ConfigurationCompat

/**
 * True when the device language is Indonesian. Java reports it as "in", newer locales as "id".
 */
fun Context.isIndonesian(): Boolean {
    val language = ConfigurationCompat.getLocales(resources.configuration).get(0)?.language
    return language.equals("in", ignoreCase = true) || language.equals("id", ignoreCase = true)
}

/**
 * The gift line for this sender name: the name, a space, then [text]. With [withLabel] the name is
 * set in bold as a label.
 */
fun String.buildGiftMessage(text: String, withLabel: Boolean): CharSequence {
    val message = SpannableStringBuilder(this).append(' ').append(text)
    if (withLabel) {
        message.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return message
}
