/*
 * Wraps a PostEventRepository and exposes it publicly, adding no behaviour of its own.
 */
package app.domain.usecase

import app.domain.repository.PostEventRepository

class PostEventUseCase(val repository: PostEventRepository)
