/*
 * Clears the text of a SearchFieldLayout's search field when the attached view is clicked.
 */
package ui.views

import android.view.View
import com.valmelin.android.common.views.SearchFieldLayout

class ClearSearchClickListener(private val layout: SearchFieldLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.binding.searchField.text.clear()
    }
}
