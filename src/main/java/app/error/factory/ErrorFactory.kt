/*
 * Declares a class whose only member is an empty companion object.
 */
package app.error.factory

class ErrorFactory {
  companion object
}
