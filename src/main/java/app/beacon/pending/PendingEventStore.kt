package app.beacon.pending

/**
 * Declares no members, so implementing it adds no required methods.
 */
interface PendingEventStore
