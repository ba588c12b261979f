/*
 * Lists the three media states: muted, having problems, or normal.
 */
package app.chat.status

enum class MediaStatus {
  MUTED,
  HAS_PROBLEMS,
  NORMAL
}
