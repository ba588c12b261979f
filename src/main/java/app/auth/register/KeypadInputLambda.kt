/*
 * Applies a custom keypad key to the sign-in phone field by rebuilding its whole text through
 * setText: delete drops the last character, and any other key appends its value.
 */
package app.auth.register

import aloha.keyboard.animation.KeyboardKey
import com.valmelin.android.auth.ui.fragment.SignInFragment

class KeypadInputLambda(private val fragment: SignInFragment) : (KeyboardKey) -> Unit {
    override fun invoke(key: KeyboardKey) {
        when (key) {
            KeyboardKey.KEY_DELETE -> {
                // Blank text, whether empty or whitespace only, makes delete do nothing, which
                // also keeps substring from getting an end index of -1 on empty text.
                if (fragment.fragmentSignInBinding.phoneEditText.text.toString().isNotBlank()) {
                    fragment.fragmentSignInBinding.phoneEditText.setText(
                        fragment.fragmentSignInBinding.phoneEditText.text.toString()
                            .substring(0, fragment.fragmentSignInBinding.phoneEditText.text.toString().length - 1),
                    )
                }
            }

            else -> {
                // For example, "5551" plus a key whose value is "2" becomes "55512".
                val newValue = fragment.fragmentSignInBinding.phoneEditText.text.toString() + key.value
                fragment.fragmentSignInBinding.phoneEditText.setText(newValue)
            }
        }
    }
}
