/*
 * Lists the event API failures as a sealed hierarchy, so a when over them can be exhaustive.
 */
package app.performer.error

import app.error.model.ApiFailure

sealed class EventApiError {

    /**
     * The only case that carries no ApiFailure.
     */
    object GenericError : EventApiError()
    data class TokenExpiredError(val error: ApiFailure) : EventApiError()

    data class PerformerKickedError(val error: ApiFailure) : EventApiError()
    data class EventDetailNotFoundError(val error: ApiFailure) : EventApiError()
    data class EventListUnavailableError(val error: ApiFailure) : EventApiError()

    data class UndeterminedError(val error: ApiFailure) : EventApiError()
}
