/*
 * Shows a tip meter value. The init block inflates the tip meter layout, requires its illustration
 * and text views, wraps them with the root in a binding and shows "0". The binding is internal, so
 * other code in the module sets the text and icon through it directly.
 */
package com.valmelin.android.messaging.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding5.WidgetTipMeterBinding
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R

class TipMeterWidget(c: Context, set: AttributeSet?) :
    FrameLayout(c, set, 0) {
    internal val binding: WidgetTipMeterBinding

    init {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.widget_tip_meter, this, false)
        addView(view)
        val tipMeterIcon: AlohaIllustrationView = view.findViewById(R.id.tip_meter_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tip_meter_icon)
            )
        val tipMeterText: AlohaTextView = view.findViewById(R.id.tip_meter_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tip_meter_text)
            )
        // Throws ClassCastException if the layout root is not a ConstraintLayout; the two lookups
        // above throw with the missing view's resource name.
        this.binding = WidgetTipMeterBinding(
            view as ConstraintLayout,
            tipMeterIcon,
            tipMeterText
        )
        binding.tipMeterText.text = "0"
    }
}
