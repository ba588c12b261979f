/*
 * Sets how long a toast stays visible before its exit animations begin.
 */
package e.c.a.a.toast

enum class ToastDuration(@JvmField val durationMillis: Long) {
    LONG(4000L),
    SHORT(2000L)
}
