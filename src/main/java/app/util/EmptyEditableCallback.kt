/*
 * A reusable (Editable) -> Unit callback that does nothing.
 */
package app.util

import android.text.Editable

object EmptyEditableCallback: (Editable) -> Unit {
    override fun invoke(editable: Editable) {

    }
}
