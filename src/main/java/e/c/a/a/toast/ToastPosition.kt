/*
 * Screen edge for a toast, which sets the direction it slides.
 */
package e.c.a.a.toast

enum class ToastPosition {
    TOP, BOTTOM
}
