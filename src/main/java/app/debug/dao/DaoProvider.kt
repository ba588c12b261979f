/*
 * Shared mutable slots for the two DAOs, null until something assigns them.
 */
package app.debug.dao

object DaoProvider {
    internal var transactionDao: HttpTransactionDao? = null
    internal var throwableDao: ThrowableDao? = null
}
