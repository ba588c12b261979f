package app.result.model

/**
 * T is the type of a Success value; Failure (whose error callers cast to their error type) and
 * Empty fit a Result of any type.
 */
sealed class Result<out T> {
  class Success<T>(val value: T) : Result<T>()
  class Failure(val error: Any?) : Result<Nothing>()
  object Empty : Result<Nothing>()
}
