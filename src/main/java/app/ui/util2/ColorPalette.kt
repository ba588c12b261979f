/*
 * Holds a fixed list of eighteen colors, parsed once from hex strings when the object is first
 * used.
 */
package app.ui.util2

import android.graphics.Color

object ColorPalette {
    /**
     * Valid indices run from 0 to 17. The val fixes only the reference, so the elements of the
     * IntArray stay writable.
     */
    val colors: IntArray = intArrayOf(
        Color.parseColor("#DE4643"),
        Color.parseColor("#E2356F"),
        Color.parseColor("#A869B3"),
        Color.parseColor("#998AB5"),
        Color.parseColor("#7782C5"),
        Color.parseColor("#4A9DE0"),
        Color.parseColor("#4FC3F7"),
        Color.parseColor("#47D0E2"),
        Color.parseColor("#52CEC3"),
        Color.parseColor("#6FBF72"),
        Color.parseColor("#93C55A"),
        Color.parseColor("#BECB44"),
        Color.parseColor("#EBD833"),
        Color.parseColor("#F1C336"),
        Color.parseColor("#F6B24D"),
        Color.parseColor("#F27751"),
        Color.parseColor("#CD7555"),
        Color.parseColor("#6BB5D6")
    )
}
