package analytics.events

/**
 * Exposes a live event's id, title and uuid, each returned as a string.
 */
interface LiveEventInfo {
	fun getLiveEventId(): String
	fun getLiveEventTitle(): String
	fun getLiveEventUuid(): String
}
