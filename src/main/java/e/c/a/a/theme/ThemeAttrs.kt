package e.c.a.a.theme

import android.content.Context
import android.util.TypedValue

/**
 * With resolveRefs true, references are followed to the final value, so data holds that value
 * rather than a reference id.
 */
fun Context.resolveAttrData(attr: Int): Int {
    return TypedValue().also {
        theme.resolveAttribute(attr, it, true /* resolveRefs */)
    }.data
}

// Resolves the theme attribute and reads it as a dimension in pixels.
fun Context.resolveAttrDimension(attr: Int): Float {
    return TypedValue().also {
        theme.resolveAttribute(attr, it, true)
    }.getDimension(resources.displayMetrics)
}

// Resolves the theme attribute as a float; a dimension is read in pixels.
fun Context.resolveAttrFloat(attr: Int): Float {
    val value = TypedValue().also { theme.resolveAttribute(attr, it, true) }
    return if (value.type == TypedValue.TYPE_DIMENSION) value.getDimension(resources.displayMetrics) else value.float
}
