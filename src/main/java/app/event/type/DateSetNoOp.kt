/*
 * Callback that does nothing, passed when a picked date needs no follow-up.
 */
package app.event.type

object DateSetNoOp : () -> Unit {
  override fun invoke() {}
}
