/*
 * Callback that does nothing, for any place that requires a () -> Unit.
 */
package app.event.type

object ValueSetNoOp : () -> Unit {
  override fun invoke() {}
}
