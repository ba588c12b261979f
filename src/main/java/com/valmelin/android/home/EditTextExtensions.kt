package com.valmelin.android.home

import android.widget.EditText

/**
 * Keeps the field readable but not editable: it takes no focus, shows no cursor and ignores keys.
 */
fun EditText.disableEditing() {
    isFocusable = false
    isCursorVisible = false
    keyListener = null
}
