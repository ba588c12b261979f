/*
 * Which way the tooltip's notch points; UP places the tooltip below its target.
 */
package app.tooltip

enum class NotchDirection {
    UP,
    DOWN
}
