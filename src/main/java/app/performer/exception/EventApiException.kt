/*
 * Wraps an EventApiError so it can be thrown; its message is null.
 */
package app.performer.exception

import app.performer.error.EventApiError

class EventApiException(
    val error: EventApiError
): Exception()
