/*
 * Per-item record of an index range, span count and group id (-1 when unset), copied by clone and
 * compared field by field.
 */
package app.ui.recycler.layout

class SpacingInfo : Cloneable {
    var startIndex: Int = 0
    var endIndex: Int = 0
    var spanCount: Int = 0
    var groupId: Int = -1

    /**
     * Builds the copy field by field instead of calling super.clone; every field is an Int, so
     * nothing is shared.
     */
    public override fun clone(): Any {
        val copy = SpacingInfo()
        copy.startIndex = startIndex
        copy.endIndex = endIndex
        copy.spanCount = spanCount
        copy.groupId = groupId
        return copy
    }
    /**
     * Requires the exact same class, so a subclass instance never equals a SpacingInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false

        other as SpacingInfo
        if (startIndex != other.startIndex)
            return false
        if (endIndex != other.endIndex)
            return false
        return if (spanCount != other.spanCount) false else groupId == other.groupId
    }

    /**
     * Uses the same four fields as equals; for (1, 2, 3, -1) it gives 1, then 33, then 1026, then
     * 31805.
     */
    override fun hashCode(): Int {
        var result = startIndex
        result = 31 * result + endIndex
        result = 31 * result + spanCount
        result = 31 * result + groupId
        return result
    }
}
