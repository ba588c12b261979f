/*
 * Pairs a notification channel id with its user-visible name.
 */
package app.notification

data class Channel(val id: String, val name: String)
