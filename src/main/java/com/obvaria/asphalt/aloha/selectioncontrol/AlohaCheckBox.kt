/*
 * Swaps the default check box button for a drawable resource and clears the background to
 * transparent when inflated with attributes.
 */
package com.obvaria.asphalt.aloha.selectioncontrol

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.valmelin.android.R

class AlohaCheckBox : AppCompatCheckBox {
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    setButtonDrawable(R.drawable.asphalt_aloha_checkbox_bg)
    setBackgroundColor(Color.TRANSPARENT)
  }
}
