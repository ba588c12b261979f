/*
 * A ViewModel with no logic of its own that publicly exposes two use cases.
 */
package app.di.settings

import app.domain.usecase.GetEventDetailsUseCase
import app.domain.usecase.PostEventUseCase
import androidx.lifecycle.ViewModel

class PostEventViewModel(
    val eventRepoUseCase: GetEventDetailsUseCase,
    val postEventRepoUseCase: PostEventUseCase
) : ViewModel()
