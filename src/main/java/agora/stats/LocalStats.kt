/*
 * Builds a multi-line summary of local stats in which only uid comes from the object.
 */
package agora.stats

import java.util.Locale

class LocalStats : RtcStatsBase() {
    override fun toString(): String {
        // Every other slot gets zero, 0.0 or null, and %s prints null as the text "null". The Long
        // uid fits the %d slot.
        return String.format(
                Locale.getDefault(),
                "Local(%d)\n" +
                        "\n" +
                        "%dx%d %dfps\n" +
                        "LastMile delay: %d ms\n" +
                        "Video tx/rx (kbps): %d/%d\n" +
                        "Audio tx/rx (kbps): %d/%d\n" +
                        "CPU: app/total %.1f%%/%.1f%%\n" +
                        "Quality tx/rx: %s/%s\n" +
                        "Loss tx/rx: %d%%/%d%%",
                uid,
                0, 0, 0,
                0,
                0, 0,
                0, 0,
                0.0, 0.0,
                null, null,
                0, 0)
    }

    companion object {
    }
}
