/*
 * Shows a free-likes count. The init block inflates a layout with an icon and a text view, fails
 * fast if either is missing, wraps them in a binding and shows "0". setFreeLikesNumber picks a
 * language tag from the stored app language or, if that is blank, from the device's first locale,
 * then hands the number and tag to CompactNumberFormatter.
 */
package com.valmelin.android.messaging.widgets

import android.content.Context
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ConfigurationCompat
import app.ui.binding5.WidgetFreeLikesBinding
import app.ui.util2.CompactNumberFormatter
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R

class FreeLikesWidget(c: Context, set: AttributeSet?) :
    FrameLayout(c, set, 0) {
    private val binding: WidgetFreeLikesBinding

    init {
        // Inflated without attaching, then added once with addView, so the layout root becomes
        // this frame's only child.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.widget_free_likes, this, false)
        addView(view)
        // A layout lacking this id throws here with the resource name, rather than later on first
        // use.
        val freeLikesIcon: AppCompatImageView = view.findViewById(R.id.free_likes_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.free_likes_icon)
            )
        val freeLikesText: AlohaTextView = view.findViewById(R.id.free_likes_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.free_likes_text)
            )
        // The cast throws if the layout's root is not a ConstraintLayout.
        this.binding = WidgetFreeLikesBinding(
            view as ConstraintLayout,
            freeLikesIcon,
            freeLikesText
        )
        binding.freeLikesText.text = "0"
    }

    fun setFreeLikesNumber(number: Long) {
        val binding = binding
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        var string: String? = defaultSharedPreferences.getString("Locale.Helper.Selected.Language", "")
        // No language picked in the app: fall back to the device locale
        if (string == null || string.isBlank()) {
            val locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
            if (locale != null) {
                val language = locale.language
                // A device language of "en" stays "en", "in" becomes "id", and anything else, e.g.
                // "fr", falls back to "en".
                string = if (language.equals("en", ignoreCase = true)) "en" else if (language.equals(
                        "in",
                        ignoreCase = true
                    )
                ) "id" else null
                if (string == null) {
                    string = "en"
                }
            } else {
                string = "en"
            }
        }
        if (string == null) {
            string = "en"
        }

        // Only "id" gets its own formatting, so a stored "fr" is formatted as "en".
        val text: String? = (if (string == "id") {
            CompactNumberFormatter.format(number, "id")
        } else {
            CompactNumberFormatter.format(number, "en")
        })
        binding.freeLikesText.text = text
    }
}
