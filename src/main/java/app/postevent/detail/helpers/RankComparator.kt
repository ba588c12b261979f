/*
 * Orders stat items ascending by their type using compareValues.
 */
package app.postevent.detail.helpers

import postevent.model.StatItem

internal class RankComparator : Comparator<StatItem> {

     override fun compare(o1: StatItem, o2: StatItem) = compareValues(o1.type, o2.type)
}
