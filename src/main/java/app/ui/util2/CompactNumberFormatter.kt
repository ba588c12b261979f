/*
 * Shortens a count to at most one decimal plus a magnitude suffix. It uses the letter suffixes for
 * language "en" and the other label set for any other language.
 */
package app.ui.util2

import java.util.TreeMap

object CompactNumberFormatter {
    private val suffixLetters = charArrayOf('k', 'M', 'B', 'T', 'q', 'Q')

    // Suffixes used for languages other than "en", in the same order as suffixLetters
    private val suffixLabels = arrayOf(
        "Rb",
        "Jt",
        "M",
        "T",
        "Kd",
        "Kn"
    )

    private val thresholds = TreeMap<Long, Pair<String, String>>().apply {
        put(1_000L, suffixLetters[0].toString() to suffixLabels[0])
        put(1_000_000L, suffixLetters[1].toString() to suffixLabels[1])
        put(1_000_000_000L, suffixLetters[2].toString() to suffixLabels[2])
        put(1_000_000_000_000L, suffixLetters[3].toString() to suffixLabels[3])
        put(1_000_000_000_000_000L, suffixLetters[4].toString() to suffixLabels[4])
        put(1_000_000_000_000_000_000L, suffixLetters[5].toString() to suffixLabels[5])
    }

    fun format(value: Long, language: String): String {
        // Long.MIN_VALUE has no positive counterpart, so it is moved up by one before negation.
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1, language)
        if (value < 0) return "-" + format(-value, language)
        if (value < 1000) return value.toString()

        // Picks the largest threshold not above value. Since value is at least 1000 here, an entry
        // always exists.
        val entry = thresholds.floorEntry(value)
        val key = entry.key
        val suffix = if (language == "en") {
            entry.value.first
        } else {
            entry.value.second
        }

        val truncated = value / (key / 10)
        // Digits are cut off, not rounded, and a decimal shows only below ten units with nonzero
        // tenths. For example, 1_234_567 gives 12 tenths, so "1.2M"; 2_000_000 gives 20, so "2M";
        // 150_000 gives 1500, so "150k".
        return if (truncated < 100 && (truncated / 10.0).toDouble() != (truncated / 10).toDouble()) (truncated / 10.0).toString() + suffix
        else (truncated / 10).toString() + suffix
    }
}
