/*
 * Declares a class with no members, so only its type can be referenced.
 */
package app.di.factory

class EmptyMarker
