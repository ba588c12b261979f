/*
 * A shared callback that takes a nullable string and ignores it.
 */
package aloha.inputfield.listeners

object DiscardStringLambda : (String?) -> Unit {
    override fun invoke(string: String?) { }
}
