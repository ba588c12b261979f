/*
 * Wraps an inflated layout of container, label, icon, caption and spinner in a button whose look
 * comes from a ButtonType. The constructor reads the type index and text from XML attributes and
 * passes them to configure, which sets the label style, the container fill and the container
 * width. showLoading and hideLoading switch between the label and the spinner, and the isLoading
 * flag makes repeated calls do nothing. Enabling or disabling the button animates the label alpha
 * through ButtonAlphaUpdateListener, and touches go to ButtonPressListener.
 */
package com.obvaria.asphalt.aloha.button

import aloha.card.ToastAnimationListener.ToastHelper
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import app.animation.ButtonAlphaUpdateListener
import app.animation.ButtonMinWidthListener
import app.animation.ButtonPressListener
import app.ui.typography.TypographyStyle
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R

/**
 * The Aloha text button: a rounded container with an optional icon, a label and a caption. While
 * loading, a spinner replaces the label and the container keeps its width.
 */
class AlohaButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The label style and the theme colour that fills the container (0 for no fill). A FULL_WIDTH
     * type stretches the container to the button's width.
     */
    enum class ButtonType(val typography: TypographyStyle, val fillAttr: Int) {
        PRIMARY(TypographyStyle.TITLE_SMALL_BOLD_STATIC_WHITE, R.attr.fill_active_primary),
        PRIMARY_FULL_WIDTH(TypographyStyle.TITLE_SMALL_BOLD_STATIC_WHITE, R.attr.fill_active_primary),
        TERTIARY_POSITIVE_TINY(TypographyStyle.CAPTION_SMALL_DEMI_ACTIVE, 0)
    }

    /**
     * Changed only through configure, which also restyles the label and rebuilds the container.
     */
    var buttonType: ButtonType = ButtonType.PRIMARY
        private set

    val icon: AppCompatImageView?
    val caption: AlohaTextView?
    private val container: LinearLayout
    private val label: AlohaTextView
    private val loader: ProgressBar

    var isLoading: Boolean = false
        private set

    /**
     * Writes go through the overridden setEnabled, so toggling this also runs the fade animation.
     */
    var isDisabled: Boolean
        get() = !isEnabled
        set(value) {
            isEnabled = !value
        }

    /**
     * Reads and writes the label directly; a later configure call overwrites it.
     */
    var text: CharSequence
        get() = label.text
        set(value) {
            label.text = value
        }

    init {
        // Attaching to this FrameLayout puts the layout's views under it, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.asphalt_aloha_button, this, true)
        container = findViewById(R.id.ll_button_container)
        label = findViewById(R.id.tv_text)
        icon = findViewById(R.id.iv_button_icon)
        caption = findViewById(R.id.tv_button_caption)
        loader = findViewById(R.id.pb_button_loading)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlohaButton, 0, 0)
        val type = typedArray.getInt(R.styleable.AlohaButton_aloha_button_type, 0)
        // A missing text attribute leaves the label empty rather than null.
        val initialText = typedArray.getString(R.styleable.AlohaButton_android_text) ?: ""
        typedArray.recycle()
        configure(ButtonType.values()[type], initialText)
        setOnTouchListener(ButtonPressListener(this))
    }

    fun configure(type: ButtonType, text: String) {
        buttonType = type
        label.typographyStyle = type.typography
        label.text = text
        // A fillAttr of 0 removes any background; otherwise the fill colour attribute and an 8 dp
        // radius, converted to pixels, build a rounded drawable.
        container.background = if (type.fillAttr != 0) {
            ToastHelper.buildRoundedDrawable(
                context, type.fillAttr, ToastHelper.dpToPx(CORNER_RADIUS_DP, context), 0, type.fillAttr
            )
        } else null
        // The width depends on the constant's name: PRIMARY_FULL_WIDTH contains "FULL_WIDTH" and
        // gets MATCH_PARENT, and the others wrap. Renaming a constant therefore changes its width.
        // These params replace any set in XML and centre the container.
        container.layoutParams = LayoutParams(
            if (type.name.contains("FULL_WIDTH")) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }

    /**
     * Sets only the label text; the typography and the fill stay as they are.
     */
    fun setText(text: String) {
        label.text = text
    }

    fun setAccessibilityDescription(description: String) {
        contentDescription = description
    }

    fun setOnClickListener(listener: () -> Unit) {
        setOnClickListener(View.OnClickListener { listener() })
    }

    /**
     * Replaces the label with the spinner; the container keeps its current width.
     */
    fun showLoading() {
        // Without this guard, each extra call would add another ButtonMinWidthListener to the
        // container.
        if (isLoading) return
        isLoading = true
        container.addOnLayoutChangeListener(ButtonMinWidthListener(this))
        container.requestLayout()
        // INVISIBLE, not GONE, so the label and the icon still take up their space while the
        // spinner shows.
        label.visibility = View.INVISIBLE
        icon?.visibility = View.INVISIBLE
        loader.visibility = View.VISIBLE
        // Clicks stay off until hideLoading turns them back on.
        isClickable = false
    }

    fun hideLoading() {
        if (!isLoading) return
        isLoading = false
        // Resets the container's minimum width so it sizes to its content again.
        container.minimumWidth = 0
        loader.visibility = View.GONE
        label.visibility = View.VISIBLE
        // An icon with no drawable becomes GONE rather than VISIBLE, so an empty icon takes no
        // space after loading.
        icon?.visibility = if (icon?.drawable != null) View.VISIBLE else View.GONE
        isClickable = true
    }

    /**
     * A disabled button fades its icon, label and caption.
     */
    @Suppress("SENSELESS_COMPARISON")
    override fun setEnabled(enabled: Boolean) {
        // Worked out before super.setEnabled, which updates isEnabled.
        val changed = enabled != isEnabled
        super.setEnabled(enabled)
        // label is still null while the View constructor runs.
        if (!changed || label == null) return
        // Starts from the label's current alpha, so a toggle in mid-fade carries on from there
        // toward 1 or 0.4 over 150 ms.
        ValueAnimator.ofFloat(label.alpha, if (enabled) 1f else DISABLED_ALPHA).apply {
            duration = ALPHA_DURATION
            addUpdateListener(ButtonAlphaUpdateListener(this@AlohaButton))
        }.start()
    }

    /**
     * Scales the view on both axes from one value to the other.
     */
    fun createScaleAnimation(view: View, from: Float, to: Float): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to)
        )
        // The set's duration applies to both child animators.
        duration = SCALE_DURATION
    }

    companion object {
        /**
         * In dp, converted to pixels by dpToPx in configure.
         */
        private const val CORNER_RADIUS_DP = 8f
        private const val DISABLED_ALPHA = 0.4f
        private const val ALPHA_DURATION = 150L
        private const val SCALE_DURATION = 83L
    }
}
