/*
 * Called like a function, it forwards an event id to the repository's event-details lookup and
 * returns that flow.
 */
package app.domain.usecase

import app.domain.repository.EventRepo

class GetEventDetailsUseCase(
    val repository: EventRepo
) {

    operator fun invoke(eventId: String) =
        repository.getEventDetails(eventId)

    companion object
}
