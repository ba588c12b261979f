/*
 * After every edit, sets one line-height span over the whole text, built from the edit text's
 * minimum height and text size.
 */
package aloha.inputfield.listeners

import android.text.Editable
import android.text.Spannable
import android.widget.EditText
import e.c.a.a.accessibility.CustomLineHeightSpan
import com.google.android.material.internal.TextWatcherAdapter

class EditTextSpanWatcher(private val editText: EditText?) : TextWatcherAdapter() {

    override fun afterTextChanged(s: Editable) {
        if (s != null) {
            val customLineHeightSpan =
                CustomLineHeightSpan(
                    editText!!.minHeight,
                    editText.textSize.toInt()
                )
            // With inclusive ends, characters typed at either edge also fall inside the span.
            s.setSpan(customLineHeightSpan, 0, s.toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
