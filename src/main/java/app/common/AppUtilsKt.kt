package app.common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle as androidxRepeatOnLifecycle
import app.common.support.PreferencesHolder
import app.notification.Channel
import app.util.LocalStorageErrorHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.NavigableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * The url must already carry a query string, since the token is joined with '&'. This suspends
 * until a stored access token is emitted, skipping preferences without one.
 */
suspend fun appendAccessToken(url: String, preferencesHolder: PreferencesHolder): String {
    val accessToken = preferencesHolder.dataStore.data.catch(
        ::LocalStorageErrorHandler
    ).mapNotNull { it[PreferenceKeys.accessTokenKey] }.first()
    return "$url&token=$accessToken"
}

fun channelIdOf(id: String, name: String): Channel =
    Channel(id, name)

/**
 * Scales by densityDpi / 160; for example, 10 dp at 480 dpi gives 30 px.
 */
fun Context.dpToPx(dp:Number): Float {
    return (this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * dp.toFloat())
}

/**
 * Truncate this string to [maxChars] and append a trailing "…" if it was
 * truncated. Does nothing if the string already fits.
 */
fun String.ellipsize(maxChars: Int): String {
    return if (this.length > maxChars) {
        this.take(maxChars) + "…"
    } else {
        this
    }
}

fun formatCompactNumber(value: Long, suffixes: NavigableMap<Long, String>): String {
    // Negating MIN_VALUE overflows back to itself, so it is formatted as -MAX_VALUE instead.
    if (value == Long.MIN_VALUE) return formatCompactNumber(-Long.MAX_VALUE, suffixes)
    if (value < 0) return "-" + formatCompactNumber(-value, suffixes)

    // Return the original value for values less than a thousand
    if (value < 1000) {
        return value.toString();
    }

    // suffixes needs a key at or below every value from 1000 up, and each key must be at least 10,
    // or this throws.
    val entry = suffixes.floorEntry(value) // Find the appropriate suffix
    val divideBy = entry!!.key
    val suffix = entry!!.value

    /**
     * Dividing by a tenth of the suffix base keeps one fractional digit;
     * it is shown only when the result is below 100 and not a whole number.
     */
    val truncated = value / (divideBy / 10) //the number part of the output times 10
    val hasDecimal = truncated < 100 && (truncated / 10.0) != (truncated / 10).toDouble()
    return if (hasDecimal) (truncated / 10.0).toString() + suffix else (truncated / 10).toString() + suffix
}

fun formatCurrency(value: Double): String {
    val df = NumberFormat.getCurrencyInstance() as DecimalFormat
    val otherSymbols = DecimalFormatSymbols()
    otherSymbols.groupingSeparator = ','
    otherSymbols.setMonetaryDecimalSeparator('.')
    otherSymbols.currencySymbol = "Rp "
    df.decimalFormatSymbols = otherSymbols
    var formatted = df.format(value) //your final string
    // Output ending in '.' plus two digits loses them, so "Rp 1,500.00" becomes "Rp 1,500".
    if (formatted.isNotEmpty() && formatted.length > 3 && formatted[formatted.length - 3] == '.') formatted = formatted.substring(
        0,
        formatted.length - 3
    )
    return formatted
}

/**
 * Returns an empty string when the package lookup fails.
 */
fun Context.getVersionName(): String = try {
    packageManager.getPackageInfo(packageName, 0).versionName
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

fun Activity.hideKeyboard() {
    val view = currentFocus
    // Does nothing when no view in the window holds focus.
    view?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * Runs the given [block] for this [Lifecycle] at the target [state].
 * Returns immediately if the [Lifecycle] is already destroyed.
 */
suspend fun Lifecycle.repeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    // block is launched each time the lifecycle reaches state and cancelled when it drops below it;
    // this returns once the lifecycle is destroyed.
    require(state !== Lifecycle.State.INITIALIZED) {
        "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
    }
    // Nothing to do once the lifecycle is destroyed.
    if (currentState === Lifecycle.State.DESTROYED) {
        return
    }
    androidxRepeatOnLifecycle(state, block)
}

fun TextView.setSpans(
    vararg pairSpan: Pair<Int, List<CharacterStyle>>
) {
    val spannable = SpannableString(text.toString())
    for ((resId, spans) in pairSpan) {
        val safeResId = resId
        val target = context.getString(safeResId)
        // Spans cover the first occurrence only; a resource string missing from the text gives -1,
        // which setSpan rejects.
        val startIndexOfLink = text.toString().indexOf(target)
        val endIndexOfLink = startIndexOfLink + target.length
        for (span in spans) {
            spannable.setSpan(
                span,
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
    setText(spannable)
    // Clickable spans receive taps only with this movement method set.
    movementMethod = LinkMovementMethod()
}

fun glideRequestsOf(fragment: Fragment): RequestManager =
    Glide.with(fragment)
