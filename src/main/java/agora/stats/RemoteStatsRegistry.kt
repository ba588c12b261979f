/*
 * Holds remote uids, stats keyed by uid and a dirty flag.
 */
package agora.stats

class RemoteStatsRegistry {
    val uidList = mutableListOf<Int>()
    val statsByUid: MutableMap<Int, RtcStatsBase> = HashMap()
    var dirty = false


    companion object {
    }
}
