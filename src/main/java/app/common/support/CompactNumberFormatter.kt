/*
 * Shortens a Long to a scaled number and unit suffix. It picks the largest power of a thousand not
 * above the value, and keeps one decimal only below ten units.
 */
package app.common.support

import java.util.TreeMap

/**
 * Formats numbers in a compact form such as 1.5k; languages other than "en" get the localized suffixes.
 */
object CompactNumberFormatter {
    private val suffixChars = charArrayOf('k', 'M', 'B', 'T', 'q', 'Q')

    private val localizedSuffixes = arrayOf("Rb", "Jt", "M", "T", "Kd", "Kn")

    private val unitMap = TreeMap<Long, Pair<String, String>>()

    init {
        unitMap[1000L] = Pair(suffixChars[0].toString(), localizedSuffixes[0])
        unitMap[1000000L] = Pair(suffixChars[1].toString(), localizedSuffixes[1])
        unitMap[1000000000L] = Pair(suffixChars[2].toString(), localizedSuffixes[2])
        unitMap[1000000000000L] = Pair(suffixChars[3].toString(), localizedSuffixes[3])
        unitMap[1000000000000000L] = Pair(suffixChars[4].toString(), localizedSuffixes[4])
        unitMap[1000000000000000000L] = Pair(suffixChars[5].toString(), localizedSuffixes[5])
    }

    fun formatCompact(value: Long, locale: String): String =
        when {
            // Negating MIN_VALUE would overflow, so it is nudged up by one first; other negatives
            // recurse on their magnitude.
            value == Long.MIN_VALUE -> formatCompact(Long.MIN_VALUE + 1, locale)
            value < 0 -> "-" + formatCompact(-value, locale)
            value < 1000 -> value.toString() //deal with easy case
            else -> {
                val entry = unitMap.floorEntry(value)
                val divideBy = entry.key
                // Only the exact string "en" picks the first suffix; "en-US" or any other string
                // takes the second.
                val suffixes = if (locale == "en")
                        entry.value.first
                    else
                        entry.value.second
                val truncated = (value / (divideBy / 10)) // the number part of the output times 10
                // 1500 gives 15, so 1.5k; 1000 gives 10, so 1k; 25000 gives 250, which is not
                // below 100, so 25k.
                val hasDecimal = truncated < 100 && (truncated / 10.0 != (truncated / 10).toDouble())
                hasDecimal.takeIf { it }?.let { "${truncated / 10.0}$suffixes" }
                    ?: "${truncated / 10}$suffixes"
            }
        }
}
