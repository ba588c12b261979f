/*
 * A callable that runs the supplied onDismiss lambda each time it is invoked.
 */
package app.datastore

import app.spot.illustration.SpotIllustration

class DismissAction(
    title: String,
    message: String,
    buttonText: String,
    illustration: SpotIllustration,
    private val onDismiss : () -> Unit
) : (() -> Unit) {

    override fun invoke() {
        onDismiss()
    }

}
