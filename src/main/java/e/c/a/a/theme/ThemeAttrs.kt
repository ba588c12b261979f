package e.c.a.a.theme

import android.content.Context
import android.util.TypedValue
import app.shared.util.text.StringFormatUtils

/**
 * With resolveRefs true, references are followed to the final value, so data holds that value
 * rather than a reference id.
 */
fun resolveAttrData(context: Context, attr: Int): Int {
    return TypedValue().also {
        context.theme.resolveAttribute(attr, it, true /* resolveRefs */)
    }.data
}

// Resolves the theme attribute and reads it as a dimension in pixels.
fun resolveAttrDimension(context: Context, attr: Int): Float {
    return StringFormatUtils.resolveDimension(context, attr, TypedValue(), true, "context.resources")
}
