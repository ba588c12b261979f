package agora.stats

/**
 * uid is a Long that defaults to 0.
 */
open class RtcStatsBase {
    // uid of the stats
    var uid = 0L
}
