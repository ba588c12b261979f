package app.view.ext

import android.content.res.TypedArray
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * The XML value is used as an index into enumValues, so the declared attribute values must match
 * the enum ordinals; for example, 2 picks enumValues[2].
 */
fun <T : Enum<*>> TypedArray.getEnumAttribute(
    index: Int, enumValues: Array<T>, default: T
): T {
    // -1 marks an unset attribute and selects default.
    val ordinal = getInteger(index, -1)
    return if(ordinal != -1) enumValues[ordinal] else default
}
fun TypedArray.getStringAttribute(index: Int): String? {
    // 0 means the attribute is not a resource reference, or is absent; the raw string is then
    // returned, or null.
    val resourceId = getResourceId(index, 0)
    return if (resourceId != 0) {
        resources.getString(resourceId)
    } else {
        // A string read straight from the TypedArray is probably hardcoded and gets no OTA updates
        getString(index)
    }
}

/**
 * Applies a text appearance, then separately reads that style's lineSpacingExtra, keeping the
 * current extra spacing when the style sets none.
 */
fun TextView.applyLineSpacingStyle(lineSpacingStyle: Int) {
    TextViewCompat.setTextAppearance(this, lineSpacingStyle)
    val attrs = intArrayOf(android.R.attr.lineSpacingExtra)
    val a = context.theme.obtainStyledAttributes(lineSpacingStyle, attrs)
    setLineSpacing(a.getDimension(0, lineSpacingExtra), 0.0f)
    // The TypedArray is pooled and must be recycled after its last read.
    a.recycle()
}
