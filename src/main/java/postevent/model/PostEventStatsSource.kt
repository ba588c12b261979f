/*
 * Exposes a StatItemHolder from which a StatItem can be fetched.
 */
package postevent.model

import postevent.holder.StatItemHolder

interface PostEventStatsSource {

    val itemHolder: StatItemHolder
}
