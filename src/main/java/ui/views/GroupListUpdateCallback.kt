package ui.views

/**
 * Every callback runs applyDiff and then notifies the observer. Both steps happen with the
 * observer's arguments unchanged.
 */
class GroupListUpdateCallback(private val owner: PagedGroupManager) : p0.x.c.r {

    override fun a(position: Int, count: Int) {
        val currentItems = owner.currentItems
        // Before any list exists, nothing is locked. The diff is still applied even if observer is
        // null.
        if (currentItems == null) {
            owner.applyDiff()
            owner.observer?.h(owner, position, count)
        } else {
            // Holds the list's monitor across both steps so code synchronizing on the same list
            // never sees them split. applyDiff may swap currentItems, so the lock is on the
            // previous list.
            synchronized(currentItems) {
                owner.applyDiff()
                owner.observer?.h(owner, position, count)
            }
        }
    }

    override fun b(position: Int, count: Int) {
        val currentItems = owner.currentItems
        if (currentItems == null) {
            owner.applyDiff()
            owner.observer?.d(owner, position, count)
        } else {
            synchronized(currentItems) {
                owner.applyDiff()
                owner.observer?.d(owner, position, count)
            }
        }
    }

    override fun c(fromPosition: Int, toPosition: Int) {
        val currentItems = owner.currentItems
        if (currentItems == null) {
            owner.applyDiff()
            owner.observer?.g(owner, fromPosition, toPosition)
        } else {
            synchronized(currentItems) {
                owner.applyDiff()
                owner.observer?.g(owner, fromPosition, toPosition)
            }
        }
    }

    override fun d(position: Int, count: Int, payload: Any?) {
        val currentItems = owner.currentItems
        if (currentItems == null) {
            owner.applyDiff()
            owner.observer?.c(owner, position, count, payload)
        } else {
            synchronized(currentItems) {
                owner.applyDiff()
                owner.observer?.c(owner, position, count, payload)
            }
        }
    }
}
