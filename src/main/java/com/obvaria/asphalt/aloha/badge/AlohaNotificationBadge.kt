/*
 * Shows a small notification badge: a centered layout inflates a text view, applies optional XML
 * attributes for text, stroke and accessibility description, then fills the text view's background
 * with the color of the fill_error_primary theme attribute. Stroke and fill both cast that
 * background to GradientDrawable, so the layout must supply one or the casts throw.
 */
package com.obvaria.asphalt.aloha.badge

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlin.text.take as reduceCharacter
import kotlin.math.roundToInt
import app.view.ext.getStringAttribute
import e.c.a.a.theme.resolveAttrData as getTypedValue
import aloha.card.ToastAnimationListener.ToastHelper as Dimension
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R

class AlohaNotificationBadge(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        gravity = Gravity.CENTER
        // Attaching to this layout makes the inflated text view a child, so every findViewById
        // below can find it.
        LayoutInflater.from(context).inflate(R.layout.asphalt_aloha_notification_badge, this, true)
        val isStrokeVisible: Boolean
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlohaNotificationBadge, 0, 0)

            val notificationText = typedArray.getStringAttribute(R.styleable.AlohaNotificationBadge_badge_text)
            // Missing or blank text leaves the text the layout already has.
            if (notificationText != null && notificationText.isNotBlank()) {
                setBadgeText(notificationText)
            }

            // Without the attribute, or with no attrs at all, the stroke stays off.
            isStrokeVisible = typedArray.getBoolean(R.styleable.AlohaNotificationBadge_stroke_visible, false)

            val accessibilityDescription = typedArray.getStringAttribute(R.styleable.AlohaNotificationBadge_accessibility_description)
            if (accessibilityDescription != null && accessibilityDescription.isNotBlank()) {
                setAccessibilityDescription(accessibilityDescription)
            }

            // All reads happen before recycling, since the array must not be used afterwards.
            typedArray.recycle()
        } else {
            isStrokeVisible = false
        }
        setStroke(isStrokeVisible)
        val fillErrorColor = (findViewById<AlohaTextView>(R.id.tv_notification_text).background as GradientDrawable).let {
            context.getTypedValue(R.attr.fill_error_primary)
        }
        (findViewById<AlohaTextView>(R.id.tv_notification_text).background as GradientDrawable).setColor(fillErrorColor)
    }

    private fun setStroke(isStrokeVisible: Boolean) {
        // Off means a 0dp transparent stroke rather than no call, so calling again clears a stroke
        // drawn earlier.
        if (isStrokeVisible) {
            (findViewById<AlohaTextView>(R.id.tv_notification_text).background.mutate() as GradientDrawable).setStroke(Dimension.dpToPx(1f, context).roundToInt(), context.getTypedValue(R.attr.border_static_white))
        } else {
            (findViewById<AlohaTextView>(R.id.tv_notification_text).background.mutate() as GradientDrawable).setStroke(Dimension.dpToPx(0f, context).roundToInt(), ContextCompat.getColor(context, R.color.asphalt_transparent))
        }
    }

    fun setAccessibilityDescription(description: String) {
        findViewById<AlohaTextView>(R.id.tv_notification_text).contentDescription = description
    }

    fun setBadgeText(notificationText: String) {
        // Keeps the first three characters: "1000" shows as "100", while "9+" stays unchanged.
        val value = notificationText.reduceCharacter(MAX_BADGE_TEXT_LENGTH)
        findViewById<AlohaTextView>(R.id.tv_notification_text).text = value
    }

    companion object {
        const val MAX_BADGE_TEXT_LENGTH = 3
    }
}
