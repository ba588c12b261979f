/*
 * Callback that does nothing, passed when a picked time needs no follow-up.
 */
package app.event.type

object TimeSetNoOp : () -> Unit {
  override fun invoke() {}
}
