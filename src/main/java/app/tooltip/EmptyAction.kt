/*
 * Reusable no-argument function that does nothing, used as a default callback.
 */
package app.tooltip

object EmptyAction : Function0<Unit> {

    override fun invoke() {
        // NOOP
    }

}
