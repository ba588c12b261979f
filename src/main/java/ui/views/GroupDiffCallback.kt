package ui.views

class GroupDiffCallback : p0.x.c.l.e_2<e.q.a.g<*>>() {
    /**
     * Full equality.
     */
    override fun a(oldItem: e.q.a.g<*>, newItem: e.q.a.g<*>): Boolean {
        return newItem == oldItem
    }

    /**
     * Both h() and b_3 must match for this to return true.
     */
    override fun b(oldItem: e.q.a.g<*>, newItem: e.q.a.g<*>): Boolean {
        return newItem.h() == oldItem.h() && newItem.b_3 == oldItem.b_3
    }
}
