/*
 * Wraps a PayoutRepository and exposes it publicly, adding no behaviour of its own.
 */
package app.domain.usecase

import app.domain.repository.PayoutRepository

class PayoutUseCase(val repository: PayoutRepository)
