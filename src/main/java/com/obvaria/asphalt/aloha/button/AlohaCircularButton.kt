/*
 * Wraps an inflated layout of icon, word and spinner in a round button. The constructor reads the
 * icon resource and the word from XML attributes and sends touches to CircularTouchListener.
 * showLoading hides the icon and the word behind the spinner, and hideLoading brings them back.
 * Disabling the button fades the whole view at once.
 */
package com.obvaria.asphalt.aloha.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.animation.CircularTouchListener
import com.valmelin.android.R

/**
 * The round Aloha icon button, drawn over an AlohaShadowLayout (R.id.shadow_layout), with an optional
 * word (android:text) over its icon. While loading, a spinner replaces the icon and the word.
 */
class AlohaCircularButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val iconView: AppCompatImageView
    private val label: TextView
    private val loader: ProgressBar

    var isLoading: Boolean = false
        private set

    var isDisabled: Boolean
        get() = !isEnabled
        set(value) {
            isEnabled = !value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.asphalt_aloha_circular_button, this, true)
        iconView = findViewById(R.id.circular_button_icon)
        label = findViewById(R.id.circular_button_label)
        loader = findViewById(R.id.circular_button_loading)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlohaCircularButton, 0, 0)
        val icon = typedArray.getResourceId(R.styleable.AlohaCircularButton_aloha_button_icon, 0)
        // A missing attribute gives null, which leaves the word empty.
        label.text = typedArray.getString(R.styleable.AlohaCircularButton_android_text)
        typedArray.recycle()
        if (icon != 0) iconView.setImageResource(icon)
        setOnTouchListener(CircularTouchListener(this))
    }

    fun setOnClickListener(listener: () -> Unit) {
        setOnClickListener(View.OnClickListener { listener() })
    }

    fun showLoading() {
        // Unlike AlohaButton there is no guard here, so repeated calls just set the same state
        // again.
        isLoading = true
        // INVISIBLE keeps the icon's and the word's space, so the button does not shrink while
        // loading.
        iconView.visibility = View.INVISIBLE
        label.visibility = View.INVISIBLE
        loader.visibility = View.VISIBLE
        isClickable = false
    }

    fun hideLoading() {
        isLoading = false
        loader.visibility = View.GONE
        // Both the icon and the word come back as VISIBLE, even when no icon was set or the word
        // is empty.
        iconView.visibility = View.VISIBLE
        label.visibility = View.VISIBLE
        isClickable = true
    }

    /**
     * A disabled button is drawn faded.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Sets the alpha of the whole view straight away, with no animation; for example, false
        // gives 0.4 and true gives 1.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    companion object {
        private const val DISABLED_ALPHA = 0.4f
    }
}
