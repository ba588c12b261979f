/*
 * Wraps a DalveLioRepository and exposes it publicly, adding no behaviour of its own.
 */
package app.domain.usecase

import app.domain.repository.DalveLioRepository

class DalveLioUseCase(val repository: DalveLioRepository)
