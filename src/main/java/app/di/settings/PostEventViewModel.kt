package app.di.settings

import app.domain.usecase.GetEventDetailsUseCase
import app.domain.usecase.PostEventUseCase
import p0.r.h0

/**
 * Receives the event details and post event use cases as private constructor properties.
 */
class PostEventViewModel(
    private val eventRepoUseCase: GetEventDetailsUseCase,
    private val postEventRepoUseCase: PostEventUseCase
) : h0()
