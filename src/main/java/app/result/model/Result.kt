package app.result.model

/**
 * The type parameters are on the subclasses, so Result itself stays untyped.
 */
sealed class Result {
  class Success<T>(val value: T) : Result()
  class Failure<T>(val error: T) : Result()
  object Empty : Result()
}
