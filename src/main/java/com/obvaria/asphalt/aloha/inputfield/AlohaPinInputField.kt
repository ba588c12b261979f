/*
 * Wraps a PIN entry box in a FrameLayout and switches a trailing slot on it between an action
 * button and a countdown timer. It inflates its layout, reads the styled attributes and passes
 * them to the inner PIN edit text and input field. setCtaAction and startTimer each move their own
 * view into the input field's content and hide the other one. The countdown state is internal so
 * the countdown task and the accessibility delegate can read and change it. The listener setters
 * keep the lambda and also pass it on to the edit text, which is the one that calls it.
 */
package com.obvaria.asphalt.aloha.inputfield

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import aloha.extensions.makeViewGone
import aloha.extensions.showViewAnimated
import aloha.extensions.showViewOrDefault
import aloha.inputfield.listeners.PinActionButtonFactory
import aloha.inputfield.listeners.PinCountdownTask
import aloha.inputfield.listeners.PinFieldAccessibilityDelegate
import aloha.inputfield.listeners.PinTimerViewFactory
import app.view.ext.getStringAttribute
import com.obvaria.asphalt.aloha.button.AlohaButton
import com.obvaria.asphalt.aloha.inputfield.internal.AlohaPinInputEditText
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R

class AlohaPinInputField(context: Context, attrs: AttributeSet?) :
  FrameLayout(context, attrs, 0) {

  internal val defaultTimerSeconds: Long = 5
  /**
   * The button is built only when pinInputAction is first read, so it is never created unless a
   * CTA action or the CTA accessibility attribute is set.
   */
  private val pinInputActionLazy = lazy(PinActionButtonFactory(context))
  private val pinInputTimerLazy = lazy(PinTimerViewFactory(this, context))

  var editText: EditText
  private val pinInputAction: AlohaButton
    get() = pinInputActionLazy.value
  private val pinInputTimer: View
    get() = pinInputTimerLazy.value

  /**
   * Holds the remaining milliseconds. startTimer sets it, and updateTimerText and
   * updateTimerDescription read it.
   */
  internal var timeLeftMillis: Long = 0
  internal var hasPendingTimer = false
  private var pinCompletionListener: (String) -> Unit = {}
  /**
   * Kept so that cancelTimer and onDetachedFromWindow can remove the scheduled tick. It stays null
   * until the first startTimer call.
   */
  internal var timerRunnable: Runnable? = null
  internal var timerCompletionListener: () -> Unit = {}
  private var pinChangeListener: (String) -> Unit = {}

  init {
    LayoutInflater.from(context).inflate(R.layout.asphalt_aloha_pin_input_field, this)

    editText = findViewById(R.id.pin_input_edit_text)
    context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.AlohaPinInputField,
        0, 0
    ).apply {
      // Indices follow the order of the AlohaPinInputField styleable. The digit count defaults to
      // 4, password mode to false (index 3) and required to true (index 4).
      val digits = getInteger(2, 4)
      setMaxLength(digits)
      getStringAttribute(1)?.let {
        setLabel(it)
      }
      findViewById<AlohaPinInputEditText>(R.id.pin_input_edit_text).setPassword(getBoolean(3, false))
      getStringAttribute(0)?.let {
        setCtaAccessibilityDescription(it)
      }
      setRequired(getBoolean(4, true))
      // The TypedArray must be recycled after the last read. All attribute reads happen above this
      // line.
      recycle()
    }
    val inputField = findViewById<AlohaInputField>(R.id.pin_input_input_field)
    inputField.clearAnimationSuppressed = true
    inputField.hideClearButton(inputField)

    // A click anywhere on the composite moves focus to the inner edit text.
    setOnClickListener { editText.requestFocus() }
  }

  fun hidePinInputAction() {
    pinInputAction.makeViewGone()
  }

  fun setMaxLength(digits: Int) {
    findViewById<AlohaPinInputEditText>(R.id.pin_input_edit_text).setDigitsCount(digits)
  }

  /**
   * Moves the button into the input field's content slot and hides the timer view. Reading
   * pinInputTimer here creates the timer view if it does not exist yet.
   */
  fun setCtaAction(action: String, clickListener: () -> Unit) {
    (findViewById<AlohaInputField>(R.id.pin_input_input_field)).reattachToContent(pinInputAction)
    pinInputTimer.makeViewGone()
    pinInputAction.showViewOrDefault()
    pinInputAction.setText(action)
    pinInputAction.setOnClickListener(clickListener)
  }

  @SuppressLint("DefaultLocale")
  fun updateTimerText() {
    val timerText: AlohaTextView = pinInputTimer.findViewById(R.id.pin_input_timer_text)
    // Seconds wrap at 60 and minutes wrap at 60. For example, 125000 ms gives 125 s, shown as
    // 02:05, and 3660000 ms shows as 01:00.
    timerText.text = String.format(
        "%02d:%02d",
        *arrayOf<Any>(
            timeLeftMillis / 1000 / 60 % 60,
            timeLeftMillis / 1000 % 60
        )
    )
  }

  /**
   * Example: millis = 30000 at the default 1000 interval shows 00:30 at once, 00:29 after one
   * second, and so on. When the time reaches zero the timer shows 00:00 and the completion
   * listener runs.
   */
  fun startTimer(
    millis: Long,
    intervalMillis: Long = 1000
  ) {
    // Accessibility focus on the timer refreshes its description and turns on the spoken
    // countdown.
    ViewCompat.setAccessibilityDelegate(pinInputTimer, PinFieldAccessibilityDelegate(this))
    // The timer takes the button's place in the same content slot of the input field.
    pinInputAction.makeViewGone()
    val inputField: AlohaInputField = findViewById(R.id.pin_input_input_field)
    inputField.reattachToContent(pinInputTimer)
    pinInputTimer.showViewAnimated(true)
    timeLeftMillis = millis
    // counts down one interval per run and re-posts itself until the time is up
    timerRunnable = PinCountdownTask(this, intervalMillis)
    // The starting value is drawn at once, and the first tick runs only after one interval.
    updateTimerText()
    postDelayed(timerRunnable, intervalMillis)
  }

  internal fun updateTimerDescription() {
    // At zero the last description is kept. For example, 30000 ms gives the enter-within string,
    // then 30, then the seconds string.
    if (timeLeftMillis != 0.toLong()) {
      val descriptionString = resources.getString(R.string.accessibilityEnterWithIn)
      val secondsString = resources.getString(R.string.accessibilitySeconds)
      pinInputTimer.contentDescription =
        "$descriptionString ${timeLeftMillis / 1000} $secondsString"
    }
  }

  fun setText(text: String) {
    findViewById<AlohaPinInputEditText>(R.id.pin_input_edit_text).setText(text)
  }

  fun cancelTimer() {
    // Removing the callback stops further ticks and leaves timeLeftMillis at its last value.
    // Calling this before any timer exists still builds the timer view just to hide it.
    removeCallbacks(timerRunnable)
    pinInputTimer.makeViewGone()
  }

  override fun onDetachedFromWindow() {
    // Stops the countdown from posting more ticks once the view has left the window.
    removeCallbacks(timerRunnable)
    super.onDetachedFromWindow()
  }

  fun getTimerCompletionListener(): () -> Unit = timerCompletionListener

  fun setTimerCompletionListener(timerCompletionListener: () -> Unit) {
    this.timerCompletionListener = timerCompletionListener
  }

  fun getPinChangeListener(): (String) -> Unit = pinChangeListener

  /**
   * The edit text calls this lambda on each text change, but only when password mode is off.
   */
  fun setPinChangeListener(pinChangeListener: (String) -> Unit) {
    this.pinChangeListener = pinChangeListener
    findViewById<AlohaPinInputEditText>(R.id.pin_input_edit_text).setPinChangeListener(
        pinChangeListener
    )
  }

  fun setCtaAccessibilityDescription(description: String) {
    pinInputAction.setAccessibilityDescription(description)
  }

  fun setLabel(label: String) {
    findViewById<AlohaInputField>(R.id.pin_input_input_field).setLabel(label)
  }

  fun setRequired(required: Boolean) {
    (findViewById<AlohaInputField>(R.id.pin_input_input_field)).setRequired(required)
  }

  fun getPinCompletionListener(): (String) -> Unit = pinCompletionListener

  /**
   * The edit text calls this lambda whenever its text length equals the digit count.
   */
  fun setPinCompletionListener(pinCompletionListener: (String) -> Unit) {
    this.pinCompletionListener = pinCompletionListener
    findViewById<AlohaPinInputEditText>(R.id.pin_input_edit_text).setPinInputCompletionListener(
        pinCompletionListener
    )
  }

}
