/*
 * Wraps a CreateEditEventRepository and exposes it publicly, adding no behaviour of its own.
 */
package app.domain.usecase

import app.domain.repository.CreateEditEventRepository

class CreateEditEventUseCase(val repository: CreateEditEventRepository)
