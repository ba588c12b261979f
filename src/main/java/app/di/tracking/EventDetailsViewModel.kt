/*
 * ViewModel that only keeps the supplied GetEventDetailsUseCase as a public property.
 */
package app.di.tracking

import androidx.lifecycle.ViewModel
import app.domain.usecase.GetEventDetailsUseCase

class EventDetailsViewModel(val eventRepoUseCase: GetEventDetailsUseCase): ViewModel()
