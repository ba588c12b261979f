/*
 * Passes each TextWatcher callback unchanged to the matching lambda, so a caller supplies
 * text-change handling as three functions.
 */
package ui.views

import android.text.Editable
import android.text.TextWatcher

internal class SearchTextWatcher(
    private val onAfterChanged: (Editable?) -> Unit,
    private val onBeforeChanged: (CharSequence?, Int, Int, Int) -> Unit,
    private val onChanged: (CharSequence?, Int, Int, Int) -> Unit,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        onAfterChanged.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        onBeforeChanged.invoke(s, start, count, after)
    }

    /**
     * The last two arguments differ in meaning between the handlers: onBeforeChanged gets count
     * then after, while onChanged gets before then count.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChanged.invoke(s, start, before, count)
    }
}
