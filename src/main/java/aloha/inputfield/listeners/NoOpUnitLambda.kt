/*
 * A shared callback with no arguments that does nothing.
 */
package aloha.inputfield.listeners

object NoOpUnitLambda : () -> Unit {
    override fun invoke() { }
}
