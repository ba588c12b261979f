/*
 * Asks the register fragment to recompute its submit button state whenever a compound button
 * toggles; isChecked itself is ignored.
 */
package app.auth.register

import android.widget.CompoundButton
import com.valmelin.android.auth.ui.fragment.RegisterFragment

class AgreementCheckedListener(
    private val fragment: RegisterFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.updateSubmitButtonState()
    }
}
