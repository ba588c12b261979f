package ui.views

import p0.v.m
import p0.v.z
import u0.a.g0
import u0.a.s0_2

/**
 * Contains paging objects for managing the data in the groups/sections.
 * @param placeholder item returned for positions whose data is not loaded.
 */
class PagedGroupManager(
    internal val placeholder: e.q.a.g<out e.q.a.f>,
    mainDispatcher: g0 = u0.a.n2.m.c,
    workerDispatcher: g0 = s0_2.b_3
) : e.q.a.b, e.q.a.d {

    internal var observer: e.q.a.d? = null
    internal var currentItems: z<e.q.a.g<*>>? = null

    private val diffCallback = GroupDiffCallback()
    private val listUpdateCallback: p0.x.c.r = GroupListUpdateCallback(this)

    private val differ = p0.v.c(
        diffCallback,
        listUpdateCallback,
        mainDispatcher,
        workerDispatcher
    )

    val stateFlow: u0.a.m2.f<m> = differ.e_3

    /**
     * Positions whose data is not loaded yet return the shared placeholder, never null.
     */
    override fun getItem(position: Int): e.q.a.g<*> = differ.b(position) ?: placeholder

    override fun e(): Int = differ.c()

    /**
     * Only one observer is kept; a second registration replaces the first.
     */
    override fun f(groupDataObserver: e.q.a.d) {
        this.observer = groupDataObserver
    }

    /**
     * Clears the observer whatever argument is passed.
     */
    override fun b(groupDataObserver: e.q.a.d) {
        this.observer = null
    }

    /**
     * Changes reported by child groups are ignored here except in c.
     */
    override fun h(group: e.q.a.b, position: Int, count: Int) {}

    override fun d(group: e.q.a.b, position: Int, count: Int) {}

    override fun c(group: e.q.a.b, position: Int, count: Int, payload: Any?) {
        val currentObserver = observer
        if (currentObserver != null) {
            val item = group as? e.q.a.g<*>
                ?: throw IllegalStateException("Items of PagingGroup must be a subclass of Item.")
            // Offset is the group's index in the snapshot plus position. For example, index 3 and
            // position 2 give 5. An empty snapshot gives position minus one.
            val snapshot = differ.d()
            currentObserver.c(
                this, (if (snapshot.isEmpty()) -1 else snapshot.indexOf(item)) + position, count, payload
            )
        }
    }

    override fun g(group: e.q.a.b, from: Int, to: Int) {}

    internal fun applyDiff() {
        val currentList = differ.d()
        // currentItems is replaced only when the differ's list differs from it.
        if (currentItems != currentList) {
            currentItems?.forEach { }
            currentList.forEach { }
            currentItems = currentList
        }
    }
}
