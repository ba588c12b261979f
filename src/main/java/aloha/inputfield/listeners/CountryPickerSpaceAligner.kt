/*
 * Runs once, on the first layout change: it detaches itself and then sets the error-text spacer's
 * width to the country picker's width plus the width of the spacer after it.
 */
package aloha.inputfield.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import com.obvaria.asphalt.aloha.inputfield.AlohaInputField
import com.valmelin.android.R

internal class CountryPickerSpaceAligner(private val inputField: AlohaInputField?) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

        // Removed first so the resize runs only once; the new layout params below cause another
        // layout, which could otherwise fire this listener again.
        view.removeOnLayoutChangeListener(this)
        val countryPickerView: LinearLayout = inputField!!.findViewById(R.id.input_field_country_picker)
        val countryPickerViewWidth = countryPickerView.width
        val spaceView: Space = inputField.findViewById(R.id.input_field_country_picker_space)
        val spaceViewWidth = spaceView.width
        // For example, a 48 px picker and an 8 px spacer give the error spacer a width of 56 px.
        val spaceViewParent = countryPickerViewWidth + spaceViewWidth
        val errorTextSpace: Space = inputField.findViewById(R.id.input_field_error_text_space)
        val layoutParams = errorTextSpace.layoutParams
        layoutParams.width = spaceViewParent
        errorTextSpace.layoutParams = layoutParams
    }
}
