package app.domain.usecase

import app.domain.repository.CreateEditEventRepository

/**
 * Holds the repository; no operations of its own yet.
 */
class CreateEditEventUseCase(private val repository: CreateEditEventRepository)
