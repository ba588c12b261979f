/*
 * Wraps a single EditText child in a styled input field: when the EditText arrives through
 * addView, it is stripped of its own styling, moved into an inflated ConstraintLayout template,
 * and wired to a label, a required marker, an animated clear button and a coloured underline.
 * Label, required flag and size come from XML attributes in init. The public setters store their
 * value and apply it at once only when the EditText already exists; otherwise addView applies it
 * later. A country picker update is likewise kept as a Runnable until the template exists, and
 * onDetachedFromWindow removes the focus listener, cancels the clear animation and stops the flag
 * thread.
 */
package com.obvaria.asphalt.aloha.inputfield

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.text.InputType
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R
import aloha.card.ToastAnimationListener.ToastHelper.buildRoundedDrawable
import aloha.card.ToastAnimationListener.ToastHelper.dpToPx
import androidx.core.view.isVisible
import aloha.extensions.makeViewGone
import aloha.extensions.showViewAnimated
import aloha.extensions.tintDrawable
import aloha.inputfield.listeners.EditTextAccessibilityDelegate
import aloha.inputfield.listeners.EditTextSpanWatcher
import aloha.inputfield.listeners.InputFieldSize
import aloha.inputfield.listeners.InputFocusListener
import aloha.inputfield.listeners.StripBitmapRunnable
import app.view.ext.applyLineSpacingStyle
import app.view.ext.getEnumAttribute
import app.view.ext.getStringAttribute
import kotlin.math.roundToInt

class AlohaInputField(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    /**
     * Null until set by the attribute or setLabel; bindLabelAndClear copies it into the template's
     * label view.
     */
    private var label: String? = null

    /**
     * Before the EditText is added there is no template to update, so the value is only stored and
     * addView applies it.
     */
    fun setLabel(label: String) {
        this.label = label
        if (editText != null) bindLabelAndClear(this)
    }

    /**
     * Read from attribute index 0 in init; only REGULAR and LARGE change the text style in
     * setInputFieldStyle.
     */
    private var fieldStyle = InputFieldSize.INPUT_FIELD_REGULAR

    private var required = false

    fun setRequired(required: Boolean) {
        this.required = required
        if (editText != null) updateRequiredMarker(this)
    }

    /**
     * Set only in addView; while it is null the template does not exist and the setters defer
     * their view updates.
     */
    private var editText: EditText? = null

    /**
     * Kept so onDetachedFromWindow can unregister the same listener instance it registered.
     */
    private var focusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    /**
     * Holds the most recent clear-button animation so it can be cancelled on detach.
     */
    private var clearAnimator: Animator? = null

    /**
     * Set by setCountryPicker while no EditText exists, then run by addView once the template is
     * in place.
     */
    private var pendingCountryUpdate: Runnable? = null

    /**
     * While true, updateClearButton hides the clear button even when the field has focus.
     */
    internal var clearAnimationSuppressed = false

    /**
     * One flag thread per field; a new country update quits the previous one before starting
     * another.
     */
    private var countryFlagThread: HandlerThread? = null

    private var countryFlagHandler: Handler? = null

    /**
     * A new drawable pair is built on every read; pressed is added first because a
     * StateListDrawable uses the first matching entry and WILD_CARD matches every state.
     */
    private val countryPickerBg: StateListDrawable
        get() {
            val cornerRadius = dpToPx(14f, context)
            val strokeWidth = dpToPx(1f, context).roundToInt()
            val normalBackground = buildRoundedDrawable(
                context, R.attr.fill_mute_secondary,
                cornerRadius,
                strokeWidth,
                R.attr.border_mute_primary
            )
            val pressedBackground = buildRoundedDrawable(
                context, R.attr.fill_mute_primary,
                cornerRadius,
                strokeWidth,
                R.attr.border_mute_primary
            )
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), pressedBackground)
                addState(StateSet.WILD_CARD, normalBackground)
            }
        }

    /**
     * lineSpacingExtra is in pixels; dividing by scaledDensity turns it into sp units, e.g. 30 px
     * at scaledDensity 2 gives 15, which dpToPx converts back and rounds to set the minimum
     * height.
     */
    private fun setInputFieldStyle(editText: EditText) {
        when (fieldStyle) {
            InputFieldSize.INPUT_FIELD_REGULAR -> {
                editText.applyLineSpacingStyle(R.style.TitleModerateDemiDefault)
            }
            InputFieldSize.INPUT_FIELD_LARGE -> {
                editText.applyLineSpacingStyle(R.style.TitleHeroDefault)
            }
            else -> {
            }
        }
        val scaledDp =
            editText.lineSpacingExtra / context.resources.displayMetrics.scaledDensity
        editText.minHeight = dpToPx(scaledDp, context).roundToInt()
    }

    /**
     * Called after the clear button empties the text.
     */
    var onClearInput: (() -> Unit)? = null

    /**
     * Only an EditText child triggers the template build; every other child, including the
     * template itself, goes to the normal FrameLayout path.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is EditText) {
            editText = child.apply {
                // Gives the field a known id when the XML did not assign one.
                if (id == View.NO_ID) id = R.id.input_field

                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The template draws its own underline (input_field_line), so the EditText's
                // background and padding are removed.
                background = null
                setPadding(0, 0, 0, 0)
                includeFontPadding = false

                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.fill_active_primary, typedValue, true)
                val color = typedValue.data
                // From API 29 the cursor drawable has a public setter; two equal gradient colours
                // give a solid bar 2 dp wide and as tall as the text size.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val drawable =
                        GradientDrawable(
                            GradientDrawable.Orientation.BOTTOM_TOP,
                            intArrayOf(color, color)
                        )
                    drawable.setSize(dpToPx(2f, context).roundToInt(), textSize.toInt())
                    textCursorDrawable = drawable
                } else {
                    // Before API 29 the cursor drawable can only be tinted through TextView internals.
                    val editor = try {
                        (TextView::class.java.getDeclaredField("mEditor")).apply { isAccessible = true }
                    } catch (ex: Exception) {
                        null
                    }
                    try {
                        // Without the mEditor field the cursor fields are looked up on the
                        // TextView itself; with it they live on the editor object.
                        val earlyTarget = editor?.get(this@apply) ?: this@apply
                        val resolvedClass =
                            if (editor == null) TextView::class.java else earlyTarget.javaClass
                        val res = TextView::class.java.getDeclaredField("mCursorDrawableRes").run {
                            isAccessible = true; getInt(this@apply)
                        }
                        val drawable = context.getDrawable(res)

                        drawable?.let {
                            it.tintDrawable(color)
                            // From API 28 the editor keeps one cursor drawable; before that it
                            // keeps an array of two, so both slots get the tinted drawable.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                resolvedClass.getDeclaredField("mDrawableForCursor")
                                    .apply { isAccessible = true }
                                    .set(earlyTarget, it)
                            } else {
                                resolvedClass.getDeclaredField("mCursorDrawable")
                                    .apply { isAccessible = true }
                                    .set(earlyTarget, arrayOf(it, it))
                            }
                        }
                    } catch (ex: Exception) {
                    }
                }

                // Stored in the field so onDetachedFromWindow can remove it from the same view
                // tree observer.
                val focusChangeListener =
                    InputFocusListener(this@AlohaInputField, this)
                this@AlohaInputField.focusChangeListener = focusChangeListener
                viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)

                addTextChangedListener(EditTextSpanWatcher(this))
            }
            // Inflated without attaching so the template can first receive the EditText and its
            // label and marker state before being added.
            val layout = LayoutInflater.from(context)
                .inflate(R.layout.asphalt_aloha_input_field, this, false) as ConstraintLayout
            layout.findViewById<FrameLayout>(R.id.input_field_edit_text_container)
                .addView(child)
            // Forces a single line after the EditText is placed in its container.
            editText?.setSingleLine(true)
            setInputFieldStyle(child)
            bindLabelAndClear(layout)
            updateRequiredMarker(layout)

            // This call re-enters the overridden addView, but the template is a ConstraintLayout,
            // so it falls through to super.addView.
            addView(layout)
            // Sets the initial underline and clear-button state from current focus instead of
            // waiting for the first focus change.
            updateUnderlineColor(layout.hasFocus())
            updateClearButton(layout, hasFocus())
            pendingCountryUpdate?.run()
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Moves anotherView into the template's content layout to the end of the EditText container;
     * constraints are keyed by anotherView.id, so it needs its own id. If it is still parented
     * elsewhere after both removals, nothing is added.
     */
    fun reattachToContent(anotherView: View) {
        removeView(anotherView)
        if (anotherView.parent != null)
            findViewById<ConstraintLayout>(R.id.input_field_content).removeView(anotherView)
        if (anotherView.parent == null) {
            findViewById<ConstraintLayout>(R.id.input_field_content).addView(
                anotherView
            )
            ConstraintSet().let {
                it.clone(findViewById<ConstraintLayout>(R.id.input_field_content))
                it.connect(anotherView.id, ConstraintSet.BOTTOM, R.id.input_field_edit_text_container, ConstraintSet.BOTTOM)
                it.connect(anotherView.id, ConstraintSet.TOP, R.id.input_field_edit_text_container, ConstraintSet.TOP)
                it.connect(anotherView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                // Ending the container at the view's start keeps the text from running under the
                // attached view.
                it.connect(R.id.input_field_edit_text_container, ConstraintSet.END, anotherView.id, ConstraintSet.START)
                it.applyTo(findViewById<ConstraintLayout>(R.id.input_field_content))
            }
        }
    }

    /**
     * Works on either the whole field or the template root; each call replaces the clear button's
     * click listener.
     */
    fun bindLabelAndClear(view: View) {
        view.findViewById<AlohaTextView>(R.id.input_field_label).run { text = label }
        view.findViewById<ImageView>(R.id.input_field_clear).run {
            setOnClickListener {
                editText?.editableText?.clear()
                onClearInput?.invoke()
            }
        }
    }

    /**
     * The fade lasts 84 ms, but clicks are disabled at once so a fading button cannot be tapped;
     * scale is left as it was.
     */
    fun hideClearButton(view: View) {
        view.findViewById<ImageView>(R.id.input_field_clear)?.let {
            clearAnimator = ObjectAnimator
                .ofFloat(it, View.ALPHA, 0f)
                .apply {
                    duration = 84
                    start()
                }
        }
        view.findViewById<ImageView>(R.id.input_field_clear)?.isClickable = false
    }

    /**
     * Requires that addView has already set editText, since it is dereferenced with !!. A disabled
     * field always hides the button; an enabled one shows it only when focused and not suppressed.
     */
    fun updateClearButton(view: View, hasFocus: Boolean) {
        if (!editText!!.isEnabled) hideClearButton(view)
        else if (hasFocus && !clearAnimationSuppressed) {
            view.findViewById<ImageView>(R.id.input_field_clear)?.let {
                view.findViewById<ImageView>(R.id.input_field_clear).isClickable = true
                // Alpha animates from its current value to 1, so a partly faded button does not
                // jump back to zero.
                val alphaAnimation = ObjectAnimator
                    .ofFloat(
                        view.findViewById<ImageView>(R.id.input_field_clear),
                        View.ALPHA,
                        1f
                    )
                    .apply { duration = 167 }
                val scaleXUp = ObjectAnimator
                    .ofFloat(
                        view.findViewById<ImageView>(R.id.input_field_clear),
                        View.SCALE_X,
                        0f,
                        1.1f
                    )
                    .apply { duration = 167 }
                val scaleYUp = ObjectAnimator
                    .ofFloat(
                        view.findViewById<ImageView>(R.id.input_field_clear),
                        View.SCALE_Y,
                        0f,
                        1.1f
                    )
                    .apply { duration = 167 }

                // Together with the 167 ms scale-up to 1.1, this 83 ms step after a 167 ms delay
                // settles the button at 1.0, for a 250 ms overshoot.
                val scaleXDown = ObjectAnimator
                    .ofFloat(
                        view.findViewById<ImageView>(R.id.input_field_clear),
                        View.SCALE_X,
                        1.1f,
                        1f
                    )
                    .apply {
                        duration = 83
                        startDelay = 167
                    }
                val scaleYDown = ObjectAnimator
                    .ofFloat(
                        view.findViewById<ImageView>(R.id.input_field_clear),
                        View.SCALE_Y,
                        1.1f,
                        1f
                    )
                    .apply {
                        duration = 83
                        startDelay = 167
                    }
                clearAnimator = AnimatorSet()
                    .apply {
                        playTogether(alphaAnimation, scaleXUp, scaleYUp, scaleXDown, scaleYDown)
                        start()
                    }
            }
        } else hideClearButton(view)
    }

    /**
     * showViewAnimated is called with false and makeViewGone removes the marker from layout when
     * the field is not required.
     */
    fun updateRequiredMarker(view: View) {
        if (required) {
            view.findViewById<AlohaTextView>(R.id.input_field_required_marker).showViewAnimated(false)
        } else {
            view.findViewById<AlohaTextView>(R.id.input_field_required_marker).makeViewGone()
        }
    }

    /**
     * Focus takes priority over error: a focused field with a visible error shows the focus
     * colour, and the error colour appears only after focus leaves.
     */
    fun updateUnderlineColor(hasFocus: Boolean) {
        val color =
            when {
                hasFocus -> R.attr.border_focus
                findViewById<AlohaTextView>(R.id.input_field_error).isVisible -> R.attr.fill_error_primary
                else -> R.attr.border_mute_primary
            }
        findViewById<View>(R.id.input_field_line)?.let {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(color, typedValue, true)
            it.setBackgroundColor(typedValue.data)
        }
    }

    /**
     * Undoes what addView and the country update started: the focus listener, the running clear
     * animation and the flag thread.
     */
    override fun onDetachedFromWindow() {
        editText?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusChangeListener)

        focusChangeListener = null

        clearAnimator?.cancel()

        countryFlagThread?.quitSafely()

        super.onDetachedFromWindow()
    }

    /**
     * With an EditText present the update runs now and is dropped; otherwise it waits in
     * pendingCountryUpdate for addView.
     */
    fun setCountryPicker(countryCode: String, countryIso: String) {
        pendingCountryUpdate = CountryPickerUpdater(countryCode, countryIso)
        if (editText != null) {
            pendingCountryUpdate!!.run()
            pendingCountryUpdate = null
        }
    }

    /**
     * Shows the country picker, fills its code and flag, switches the EditText to phone input and
     * adjusts constraints so the picker and error text line up with the field.
     */
    inner class CountryPickerUpdater(
        internal val countryCode: String,
        internal val countryIso: String
    ) : Runnable {
        override fun run() {
            findViewById<Group>(R.id.input_field_country_picker_group).showViewAnimated(false)
            findViewById<AlohaTextView>(R.id.input_field_country_code).text = countryCode
            val countryCodeAccessibility = resources.getString(R.string.accessibilityCountryCode)
            findViewById<AlohaTextView>(R.id.input_field_country_code).contentDescription =
                "$countryCodeAccessibility $countryCode"
            val thatImageView: AppCompatImageView = findViewById(R.id.input_field_country_flag)
            try {
                // valueOf throws for an ISO code with no matching constant, which the catch below
                // turns into the placeholder flag.
                val flagCode = FlagCode.valueOf(countryIso.uppercase())
                val stripSheet =
                    BitmapFactory.decodeResource(resources, R.drawable.aloha_flags)
                if (flagCode != null) {
                    // The flag is cut out of the strip sheet on its own thread.
                    countryFlagThread?.quitSafely()
                    // Names the thread after the ISO code; cutting the flag out of the strip sheet
                    // runs on it, not on the UI thread.
                    val thatCountryFlagThread = HandlerThread(countryIso).apply { start() }
                    countryFlagThread = thatCountryFlagThread
                    countryFlagThread?.looper?.let { looper ->
                        countryFlagHandler = Handler(looper)
                        countryFlagHandler?.post(StripBitmapRunnable(stripSheet, flagCode, 60, thatImageView))
                    }
                } else {
                    thatImageView.setImageResource(R.drawable.no_flag_placeholder)
                }
            } catch (ex: Exception) {
                thatImageView.setImageResource(R.drawable.no_flag_placeholder)
            }

            findViewById<LinearLayout>(R.id.input_field_country_picker).let {
                // countryPickerBg builds a fresh state drawable each time it is read here.
                it.background = countryPickerBg
                it.setOnClickListener(CountryClickListener(it))
            }
            // A country picker implies a phone number, so the input type and accessibility
            // delegate change with it.
            editText?.let { it.inputType = InputType.TYPE_CLASS_PHONE }
            editText?.let {
                ViewCompat.setAccessibilityDelegate(it, EditTextAccessibilityDelegate(it))
            }
            findViewById<ConstraintLayout>(R.id.input_field_content).let {
                ConstraintSet().apply {
                    clone(it)
                    // In the LARGE size the picker's bottom aligns with the text container,
                    // otherwise with the underline.
                    connect(
                        R.id.input_field_country_picker,
                        ConstraintSet.BOTTOM,
                        if (fieldStyle == InputFieldSize.INPUT_FIELD_LARGE) R.id.input_field_edit_text_container else R.id.input_field_line,
                        ConstraintSet.BOTTOM
                    )
                    applyTo(it)
                }
            }

            // Keeps the error text aligned past the country picker once its width is known.
            findViewById<Space>(R.id.input_field_error_text_space).doOnLayout {
                // The widths are only known after layout, so the error text space is widened to
                // picker width plus its spacer.
                val errorSpaceWidth =
                    findViewById<LinearLayout>(R.id.input_field_country_picker).width + findViewById<Space>(
                        R.id.input_field_country_picker_space
                    ).width
                findViewById<Space>(R.id.input_field_error_text_space).let { space ->
                    space.layoutParams.width = errorSpaceWidth
                    space.requestLayout()
                }
            }
        }

        /**
         * Reports the code currently shown in the picker, not the one the updater was built with,
         * to countryCodeClickListener.
         */
        inner class CountryClickListener(private val layout: LinearLayout) :
            View.OnClickListener {
            override fun onClick(view: View) {
                countryCodeClickListener(
                    layout.findViewById<AlohaTextView>(R.id.input_field_country_code).text.toString()
                )
            }
        }
    }

    /**
     * Defaults to a no-op so a tap on the picker is harmless until a listener is set.
     */
    var countryCodeClickListener: (String) -> Unit = { }

    init {
        // Attribute indices 0, 1 and 2 map to size, label and required; unset attributes keep the
        // field defaults, and the typed array is recycled after reading.
        context.theme.obtainStyledAttributes(attrs, R.styleable.AlohaInputField, 0, 0).apply {
            fieldStyle = getEnumAttribute(0, InputFieldSize.values(), fieldStyle)
            label = getStringAttribute(1)
            required = getBoolean(2, required)
            recycle()
        }
        val spacing4x = TypedValue().let {
            context.theme.resolveAttribute(R.attr.spacing_4x, it, true)
            it.getDimension(context.resources.displayMetrics)
        }
        val spacing6x = TypedValue().let {
            context.theme.resolveAttribute(R.attr.spacing_6x, it, true)
            it.getDimension(context.resources.displayMetrics)
        }
        // Inside run, this is the 4x spacing as an Int, used as left padding; top gets 6x, right
        // 4x and bottom 0.
        spacing4x.toInt().run {
            setPadding(
                this,
                spacing6x.toInt(),
                spacing4x.toInt(),
                0
            )
        }
    }
}
