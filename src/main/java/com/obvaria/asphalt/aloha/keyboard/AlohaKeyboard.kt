/*
 * A numeric keypad view that inflates its own layout and routes taps on digit, delete and operator
 * keys to keyPressedListener as KeyboardKey values. attachToEditText binds it to a field: it
 * stores the keyboard type and listener, pins the field's cursor to the end of its text, relabels
 * the two bottom keys, shows or hides the four operator keys and slides the keypad in if it was
 * hidden. onClick reads keyboardType for key_10 and key_11, so attachToEditText must run before
 * either of those keys is tapped. Key backgrounds are press-state drawables built from theme
 * colors, and each key hides its click action from accessibility services, which get clicks
 * through dispatchHoverEvent instead.
 */
package com.obvaria.asphalt.aloha.keyboard

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import aloha.card.ToastAnimationListener.ToastHelper.sendAccessibilityAnnouncement
import aloha.extensions.isInTouchArea
import androidx.core.view.isVisible
import aloha.extensions.makeViewGone
import aloha.extensions.showViewAnimated
import aloha.keyboard.animation.KeyboardKey
import aloha.keyboard.animation.KeyboardKeyScaleListener
import aloha.keyboard.animation.KeyboardKeyTouchListener
import aloha.keyboard.animation.KeyboardType
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R
import java.util.Collections
import java.util.WeakHashMap

/**
 * One OnClickListener serves every key, and onClick tells keys apart by comparing the clicked view
 * with each key view in turn.
 */
class AlohaKeyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Holds all sixteen keys. The init block uses this array to attach listeners, and
     * dispatchHoverEvent searches it in array order, so the first key whose area contains the
     * pointer wins.
     */
    private val keys: Array<View>
    /**
     * Used only to choose an operator background in setKeyBackground; only membership matters, not
     * order. It must be assigned before the init loop below runs.
     */
    private val operatorKeys: Array<View>
    /**
     * When null, key taps are ignored. onDetachedFromWindow clears it, so it has to be set again
     * by attachToEditText after reattaching.
     */
    var keyPressedListener: ((KeyboardKey) -> Unit)? = null
    /**
     * Until attachToEditText sets this, a tap on key_10 or key_11 throws
     * UninitializedPropertyAccessException in onClick.
     */
    private lateinit var keyboardType: KeyboardType
    /**
     * Backed by a WeakHashMap, so the set does not keep a field alive. setCursorPosition uses it
     * to add at most one watcher per field.
     */
    private val cursorWatchedFields: MutableSet<EditText> =
        Collections.newSetFromMap(WeakHashMap<EditText, Boolean>())

    init {
        // attachToRoot is true, so the layout becomes this view's children; the findViewById
        // lookups below depend on it running first.
        LayoutInflater.from(context).inflate(R.layout.asphalt_aloha_keyboard, this, true)
        keys = arrayOf(
            findViewById<AlohaTextView>(R.id.key_1),
            findViewById<AlohaTextView>(R.id.key_2),
            findViewById<AlohaTextView>(R.id.key_3),
            findViewById<AlohaTextView>(R.id.key_4),
            findViewById<AlohaTextView>(R.id.key_5),
            findViewById<AlohaTextView>(R.id.key_6),
            findViewById<AlohaTextView>(R.id.key_7),
            findViewById<AlohaTextView>(R.id.key_8),
            findViewById<AlohaTextView>(R.id.key_9),
            findViewById<AlohaTextView>(R.id.key_10),
            findViewById<AlohaTextView>(R.id.key_11),
            findViewById<ImageView>(R.id.key_delete),
            findViewById<AlohaTextView>(R.id.key_operator_subtract),
            findViewById<AlohaTextView>(R.id.key_operator_add),
            findViewById<AlohaTextView>(R.id.key_operator_multiply),
            findViewById<AlohaTextView>(R.id.key_operator_divide)
        )
        operatorKeys = arrayOf(
            findViewById<AlohaTextView>(R.id.key_operator_add),
            findViewById<AlohaTextView>(R.id.key_operator_subtract),
            findViewById<AlohaTextView>(R.id.key_operator_multiply),
            findViewById<AlohaTextView>(R.id.key_operator_divide)
        )
        // Each key gets a touch listener of its own, since KeyboardKeyTouchListener is given the
        // specific key view.
        keys.forEach {
            it.setOnClickListener(this)
            it.setOnTouchListener(KeyboardKeyTouchListener(this, it))
            setKeyBackground(it)
        }
        keys.forEach {
            setKeyAccessibilityDelegate(it)
        }
    }

    /**
     * add returns false for a field already in the set, so attaching to the same field again does
     * not stack watchers.
     */
    private fun setCursorPosition(text: EditText) {
        if (!cursorWatchedFields.add(text)) return
        text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Moves the caret to the end after every edit; for example, when "12" becomes
                // "123", the selection is set to 3. This holds even if the text was changed in the
                // middle.
                text.setSelection(text.text.length)
            }
        })
    }

    private fun setKeyAccessibilityDelegate(view: View) {
        ViewCompat.setAccessibilityDelegate(view, KeyAccessibilityDelegate())
    }

    private fun setKeyBackground(view: View?) {
        // indexOf returns -1 for a view that is not an operator key, and also for null, so only
        // the four operator keys take this branch.
        if (operatorKeys.indexOf(view) >= ZERO_INDEX) {
            view?.background = createKeyDrawable(
                drawableRes = R.drawable.asphalt_aloha_keyboard_operator_background,
                normalColor = resolveColor(R.attr.fill_mute_secondary),
                pressedColor = resolveColor(R.attr.fill_pressed)
            )
        } else {
            view?.background = createKeyDrawable(
                drawableRes = R.drawable.asphalt_aloha_keyboard_key_background,
                normalColor = resolveColor(R.attr.fill_background_primary),
                pressedColor = resolveColor(R.attr.fill_pressed)
            )
        }
    }

    // Resolves a color attribute from the current theme.
    private fun resolveColor(attr: Int): Int {
        val value = TypedValue()
        // resolveRefs is true, so an attribute that points to a color resource resolves to the
        // final color value in data.
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    /**
     * Removes ACTION_CLICK and the clickable flag from each key's node, so accessibility services
     * do not offer a click action on the key.
     */
    private class KeyAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.isClickable = false
        }
    }

    /**
     * Creates an [Drawable] for a key.
     *
     * @param drawableRes drawable for a key.
     * @param normalColor color that a key has when not pressed.
     * @param pressedColor color that a key has when pressed.
     */
    fun createKeyDrawable(drawableRes: Int, normalColor: Int, pressedColor: Int): Drawable {
        // Each copy is mutated separately so that setColor on one does not change the other or
        // other users of the same resource. The resource must inflate to a GradientDrawable, or
        // the cast throws.
        val defaultDrawable =
            AppCompatResources.getDrawable(context, drawableRes)?.mutate() as GradientDrawable
        val pressedDrawable =
            AppCompatResources.getDrawable(context, drawableRes)?.mutate() as GradientDrawable

        defaultDrawable.setColor(normalColor)
        pressedDrawable.setColor(pressedColor)

        // StateListDrawable picks the first state set that matches. Pressed is added before
        // enabled so a pressed key, which is also enabled, gets the layered drawable. A disabled
        // key matches neither set and draws no background, as happens to key_10 in BASIC.
        return StateListDrawable().also { drawable ->
            val layerDrawable = LayerDrawable(
                arrayOf(
                    defaultDrawable,
                    pressedDrawable
                )
            )
            // While pressed, the pressed shape is layered on top of the normal shape.
            drawable.addState(intArrayOf(android.R.attr.state_pressed), layerDrawable)
            drawable.addState(intArrayOf(android.R.attr.state_enabled), defaultDrawable)
        }
    }

    /**
     * Performs a click on the key under the pointer when a hover ends.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // When hover leaves the view, the key under the pointer is clicked, which reaches onClick;
        // the event still goes on to super.
        if (event.action == MotionEvent.ACTION_HOVER_EXIT) {
            // performClick on a key calls onClick, so this path gives the same result as a tap. If
            // no key contains the pointer, nothing is clicked.
            keys.firstOrNull { it.isInTouchArea(event) }?.performClick()
        }
        return super.dispatchHoverEvent(event)
    }

    override fun onClick(view: View?) {
        // A view that is not one of the keys falls through every branch and nothing is sent.
        when (view) {
            findViewById<AlohaTextView>(R.id.key_1) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_1
            )
            findViewById<AlohaTextView>(R.id.key_2) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_2
            )
            findViewById<AlohaTextView>(R.id.key_3) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_3
            )
            findViewById<AlohaTextView>(R.id.key_4) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_4
            )
            findViewById<AlohaTextView>(R.id.key_5) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_5
            )
            findViewById<AlohaTextView>(R.id.key_6) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_6
            )
            findViewById<AlohaTextView>(R.id.key_7) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_7
            )
            findViewById<AlohaTextView>(R.id.key_8) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_8
            )
            findViewById<AlohaTextView>(R.id.key_9) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_9
            )
            // key_10 sends KEY_PLUS only for PHONE and KEY_0 for the other types. This matches the
            // "+" and "0" labels set in attachToEditText.
            findViewById<AlohaTextView>(R.id.key_10) -> when (keyboardType) {
                KeyboardType.AMOUNT -> keyPressedListener?.invoke(KeyboardKey.KEY_0)
                KeyboardType.BASIC -> keyPressedListener?.invoke(KeyboardKey.KEY_0)
                KeyboardType.PHONE -> keyPressedListener?.invoke(KeyboardKey.KEY_PLUS)
                KeyboardType.CALCULATOR -> keyPressedListener?.invoke(KeyboardKey.KEY_0)
            }
            // key_11 sends KEY_000 for AMOUNT and CALCULATOR and KEY_0 for BASIC and PHONE. For
            // example, in PHONE key_10 sends KEY_PLUS and key_11 sends KEY_0.
            findViewById<AlohaTextView>(R.id.key_11) -> when (keyboardType) {
                KeyboardType.AMOUNT -> keyPressedListener?.invoke(KeyboardKey.KEY_000)
                KeyboardType.BASIC -> keyPressedListener?.invoke(KeyboardKey.KEY_0)
                KeyboardType.PHONE -> keyPressedListener?.invoke(KeyboardKey.KEY_0)
                KeyboardType.CALCULATOR -> keyPressedListener?.invoke(KeyboardKey.KEY_000)
            }
            findViewById<ImageView>(R.id.key_delete) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_DELETE
            )
            findViewById<AlohaTextView>(R.id.key_operator_add) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_OPERATOR_PLUS
            )
            findViewById<AlohaTextView>(R.id.key_operator_subtract) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_OPERATOR_MINUS
            )
            findViewById<AlohaTextView>(R.id.key_operator_divide) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_OPERATOR_DIVIDE
            )
            findViewById<AlohaTextView>(R.id.key_operator_multiply) -> keyPressedListener?.invoke(
                KeyboardKey.KEY_OPERATOR_MULTIPLY
            )
        }
    }

    /**
     * Dropping the listener on detach means the keyboard stops referring to the caller once it
     * leaves the window. keyboardType is kept.
     */
    override fun onDetachedFromWindow() {
        keyPressedListener = null
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Used with indexOf, where any result at or above this value means the view was found.
         */
        const val ZERO_INDEX = 0

        @JvmStatic
        fun animateKeyPress(keyboard: AlohaKeyboard, view: View) {
            // Drives KeyboardKeyScaleListener with values from 0.9 to 1 over 150 ms, one update
            // per animation frame.
            ValueAnimator.ofFloat(0.9f, 1f).apply {
                duration = 150L
                addUpdateListener(
                    KeyboardKeyScaleListener(
                        keyboard, view
                    )
                )
            }.start()
        }

        @JvmStatic
        fun AlohaKeyboard.attachToEditText(
            keyboardType: KeyboardType,
            editText: EditText,
            keyPressedListener: ((KeyboardKey) -> Unit),
            announce: Boolean = false
        ) {
            // Stops the system soft keyboard from opening when the field gains focus.
            editText.showSoftInputOnFocus = false
            // Computed before the assignment below; it is true on the first call because the
            // lateinit property is still unset.
            val typeChanged = !this::keyboardType.isInitialized || this.keyboardType != keyboardType
            // Read before any of the showing logic runs, so it reflects the state at the time of
            // the call.
            val wasShowing = findViewById<ConstraintLayout>(R.id.keyboard_root_container).isVisible
            this.keyboardType = keyboardType
            this.keyPressedListener = keyPressedListener
            // The watcher is added once per EditText.
            this.setCursorPosition(editText)

            // Labels and operator visibility run while the container is hidden or the type
            // changes; the slide-in only runs while the container is hidden.
            if (!wasShowing || typeChanged) {
                // key_10 is reset first because BASIC disables it and hides it from accessibility.
                // Without this reset, a later switch to another type would leave key_10 disabled.
                this.findViewById<AlohaTextView>(R.id.key_10).isEnabled = true
                this.findViewById<AlohaTextView>(R.id.key_10).importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                when (keyboardType) {
                    KeyboardType.AMOUNT -> {
                        this.findViewById<AlohaTextView>(R.id.key_10).also {
                            it.text = "0"
                        }
                        this.findViewById<AlohaTextView>(R.id.key_11).also {
                            it.text = "000"
                        }
                    }
                    KeyboardType.BASIC -> {
                        this.findViewById<AlohaTextView>(R.id.key_10).also {
                            it.text = " "
                            it.isEnabled = false
                            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        }
                        this.findViewById<AlohaTextView>(R.id.key_11).also {
                            it.text = "0"
                        }

                    }
                    KeyboardType.PHONE -> {
                        this.findViewById<AlohaTextView>(R.id.key_10).also {
                            it.text = "+"
                        }
                        this.findViewById<AlohaTextView>(R.id.key_11).also {
                            it.text = "0"
                        }
                    }
                    KeyboardType.CALCULATOR -> {
                        this.findViewById<AlohaTextView>(R.id.key_10).also {
                            it.text = "0"
                        }
                        this.findViewById<AlohaTextView>(R.id.key_11).also {
                            it.text = "000"
                        }
                    }
                }

                // Only CALCULATOR shows the operator keys; every other type hides all four of
                // them.
                if (keyboardType == KeyboardType.CALCULATOR) {
                    this.findViewById<AlohaTextView>(R.id.key_operator_add).also {
                        it.showViewAnimated(false)
                    }
                    this.findViewById<AlohaTextView>(R.id.key_operator_multiply).also {
                        it.showViewAnimated(false)
                    }
                    this.findViewById<AlohaTextView>(R.id.key_operator_divide).also {
                        it.showViewAnimated(false)
                    }
                    this.findViewById<AlohaTextView>(R.id.key_operator_subtract).also {
                        it.showViewAnimated(false)
                    }
                } else {
                    this.findViewById<AlohaTextView>(R.id.key_operator_add).also {
                        it.makeViewGone()
                    }
                    this.findViewById<AlohaTextView>(R.id.key_operator_multiply).also {
                        it.makeViewGone()
                    }
                    this.findViewById<AlohaTextView>(R.id.key_operator_divide).also {
                        it.makeViewGone()
                    }
                    this.findViewById<AlohaTextView>(R.id.key_operator_subtract).also {
                        it.makeViewGone()
                    }
                }

                // Only a hidden keypad slides in. A type change while it is visible relabels the
                // keys without animating.
                if (!wasShowing) {
                    this.findViewById<ConstraintLayout>(R.id.keyboard_root_container).showViewAnimated(
                        false
                    )


                    // Slides the container up from 400 px below its resting position to 0 over 120
                    // ms, decelerating as it ends.
                    ObjectAnimator.ofFloat(
                        this.findViewById<ConstraintLayout>(R.id.keyboard_root_container),
                        View.TRANSLATION_Y,
                        400f,
                        0f
                    ).also {
                        it.duration = 120L
                        it.interpolator = DecelerateInterpolator()
                        it.start()
                    }
                }
            }
            // The announcement does not depend on wasShowing, so it is sent on every call where
            // announce is true.
            if (announce) {
                sendAccessibilityAnnouncement(
                    this.context,
                    AlohaKeyboard::class.java,
                    this.resources.getString(R.string.accessibilityShowingKeyboard)
                )
            }
        }
    }

}
