/*
 * Supplies one StatItem on demand through getStatItem.
 */
package postevent.holder

import postevent.model.StatItem

interface StatItemHolder {

    fun getStatItem(): StatItem
}
