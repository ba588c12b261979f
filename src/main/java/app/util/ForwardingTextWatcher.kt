package app.util

import android.text.Editable
import android.text.TextWatcher

/**
 * Every callback needs a listener; nothing is filtered, and s, which may be null, is passed
 * unchanged.
 */
class ForwardingTextWatcher(
    private val beforeListener: (s: CharSequence?, start: Int, count: Int, after: Int) -> Unit,
    private val onChangedListener: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit,
    private val afterListener: (Editable?) -> Unit
) : TextWatcher {

    /**
     * This method is called to notify you that, within s, the count characters beginning at start are about to be replaced by
     * new text with length after. It is an error to attempt to make changes to s from this callback.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeListener(s, start, count, after)
    }

    /**
     * This method is called to notify you that, within s, the count characters beginning at start have just replaced old text that had length before. It is an error to attempt to make changes to s from this callback.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Count changes meaning between callbacks: replacing a two-char selection with one char
        // gives count 2, after 1 before, then before 2, count 1 here.
        onChangedListener(s, start, before, count)
    }

    /**
     * This method is called to notify you that, somewhere within s, the text has been changed. It is legitimate to make further changes to s from this callback, but be careful not to get yourself into an infinite loop, because any changes you make will cause this method to be called again recursively. (You are not told where the change took place because other afterTextChanged() methods may already have made other changes and invalidated the offsets. But if you need to know here, you can use Spanned.setSpan in onTextChanged to mark your place and then look up from here where the span ended up.)
     *
     * @param s the text string with all modification at any place
     */
    override fun afterTextChanged(s: Editable?) {
        afterListener(s)
    }

}
