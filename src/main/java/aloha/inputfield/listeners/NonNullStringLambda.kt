/*
 * A shared callback that takes a non-null string and ignores it.
 */
package aloha.inputfield.listeners

object NonNullStringLambda : (String) -> Unit {
    override fun invoke(string: String) { }
}
