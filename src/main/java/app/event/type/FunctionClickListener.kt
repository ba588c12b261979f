/*
 * Adapts a Kotlin (View) -> Unit function to View.OnClickListener.
 */
package app.event.type

import android.view.View

class FunctionClickListener(private val onClickCallback: (View) -> Unit) : View.OnClickListener {
  override fun onClick(v: View) {
    onClickCallback(v)
  }
}
