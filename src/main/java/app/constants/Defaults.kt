/*
 * Holds the page size that the event repository's pagers load per page.
 */
package app.constants

object Defaults {
    const val EVENT_LIST_PAGER_SIZE = 20
}
