/*
 * Changes the accessibility node of the wrapped edit text so its content is read one character at
 * a time. When there is text, that text is spaced out and an all-digit hint is cleared. When the
 * text is empty, an all-digit hint is spaced out and set as the node text instead.
 */
package aloha.inputfield.listeners

import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class EditTextAccessibilityDelegate(private val editText: EditText?) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val text = editText!!.text.toString()
        // API 26 and later expose the hint directly; older versions keep it in the node extras
        // under the compat key.
        val infoHintText =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                info.unwrap().hintText
            } else {
                info.extras.getCharSequence(
                    "androidx.view.accessibility.AccessibilityNodeInfoCompat.HINT_TEXT_KEY")
            }
        val hint = infoHintText?.toString() ?: ""

        if (text.isNotEmpty()) {
            // Each character gets a trailing space, so "1234" becomes "1 2 3 4 ".
            val newEditTextString = text.replace(".".toRegex(), "$0 ")
            info.unwrap().text = newEditTextString

            // A numeric hint is cleared so that only the text is read out.
            if (hint.matches("\\d+".toRegex())) info.hintText = ""
        } else {

            if (hint.matches("\\d+".toRegex())) {
                val newEditTextString = hint.replace(".".toRegex(), "$0 ")
                info.unwrap().text = newEditTextString
            }
        }
    }
}
