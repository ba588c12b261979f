/*
 * ViewModel that only exposes the event-details and payout use cases as public properties, with no
 * logic.
 */
package app.di.feature

import androidx.lifecycle.ViewModel
import app.domain.usecase.GetEventDetailsUseCase
import app.domain.usecase.PayoutUseCase

class PelriTixViewModel constructor(
    val eventRepoUseCase: GetEventDetailsUseCase,
    val payoutRepoUseCase: PayoutUseCase,
) : ViewModel() {

}
