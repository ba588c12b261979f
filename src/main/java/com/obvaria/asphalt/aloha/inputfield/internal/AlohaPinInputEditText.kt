/*
 * Provides a numeric PIN edit text without a cursor that draws a row of dots, one for each digit
 * slot, under its own text. A text watcher spaces out the digits, rebuilds the text after
 * deletions of more than one character, picks the text colour and calls the change and completion
 * listeners. onDraw uses the text length, isPassword and digitsCount to lay out the filled and
 * empty dots. onSizeChanged sets the vertical centre those dots are drawn on.
 */
package com.obvaria.asphalt.aloha.inputfield.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import e.c.a.a.accessibility.LetterSpacingSpan
import com.google.android.material.internal.TextWatcherAdapter
import aloha.card.ToastAnimationListener.ToastHelper.dpToPx
import com.valmelin.android.R

class AlohaPinInputEditText : AppCompatEditText {

  private val inactivePaint: Paint
  private val activePaint: Paint
  /**
   * Only left and top are used. left works as a drawing cursor that is reset and moved forward on
   * every onDraw.
   */
  private val dotBounds = RectF()
  private val dotRadius: Float
  private var isPassword = false
  private val dotSpacing: Float
  private var digitsCount = 4
  /**
   * Holds the text as it was before a deletion so onTextChanged can add part of it back. setText
   * clears it.
   */
  private var previousText = ""

  /**
   * No-op defaults let the watcher call both listeners without null checks.
   */
  private var completionListener: (String) -> Unit = NoOpPinCompletionListener
  private var changeListener: (String) -> Unit = NoOpPinChangeListener

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    // Resets the deletion snapshot and the spacing spans before the new text passes through the
    // watcher.
    previousText = ""
    editableText?.clearSpans()
    editableText?.clear()
    super.setText(text, type)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    dotRadius = dpToPx(3.25f, context)
    dotSpacing = dpToPx(17.5f, context)
    inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      val typedValue = TypedValue()
      context.theme.resolveAttribute(R.attr.fill_inactive_primary, typedValue, true)
      color = typedValue.data
    }
    activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      val typedValue = TypedValue()
      context.theme.resolveAttribute(R.attr.icon_dynamic_default, typedValue, true)
      color = typedValue.data
    }
    // The cursor is hidden, and the number input type asks for a numeric keyboard.
    isCursorVisible = false
    inputType = InputType.TYPE_CLASS_NUMBER
    applyFilters()
    addTextChangedListener(object : TextWatcherAdapter() {
      override fun afterTextChanged(s: Editable) {
        // add letter spacing over the whole entered text
        s?.setSpan(
            LetterSpacingSpan(dpToPx(4f, context)), 0, s.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // count > after means fewer characters replace the old ones. For example, selecting two
        // digits and deleting them gives count 2 and after 0.
        if (count > after) {
          // this is a deletion, we maintain previous text to append to first letter spared from deletion
          previousText = s.toString()
        }
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // This condition checks if there's a deletion, but exclude deleting the last character
        if (before > count && before != 1) {
          // we maintain previous text to append to first letter spared from deletion
          editableText.append(previousText.subSequence(start, start + before - 1))
        }
        // In password mode the digits are transparent, so only the dots show, and the change
        // listener is not called.
        if (isPassword) {
          setTextColor(Color.TRANSPARENT)
        } else {
          val typedValue = TypedValue()
          context.theme.resolveAttribute(R.attr.title_hero_default_color, typedValue, true)
          setTextColor(typedValue.data)
          changeListener.invoke(s.toString())
        }
        s?.let {
          // Fires whenever the length reaches digitsCount, and that includes text set through
          // setText.
          if (s.length == digitsCount) {
            completionListener.invoke(s.toString())
          }
        }
      }
    })
  }

  fun applyFilters() {
    // LengthFilter caps the text at digitsCount characters, and DigitsKeyListener, used as a
    // filter, drops anything that is not a digit.
    filters = arrayOf(InputFilter.LengthFilter(digitsCount), DigitsKeyListener())
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Dots are centred vertically, and the horizontal start is worked out again on each draw.
    dotBounds.top = height.toFloat() / 2
  }

  override fun onDraw(canvas: Canvas) {
    val currentText = text.toString()
    if (currentText.length <= digitsCount) {
      // Each slot takes 2 × dotRadius + dotSpacing. Without password mode, with 4 slots and 2
      // digits typed, drawing starts after two slots and two inactive dots follow.
      dotBounds.left = if (isPassword) {
        dotRadius
      } else {
        (currentText.length * dotRadius * 2) + (currentText.length * dotSpacing)
      }
      if (isPassword) {
        // draw the active dots
        for (i in digitsCount - currentText.length until digitsCount) {
          canvas.drawCircle(
              dotBounds.left + dotRadius,
              dotBounds.top,
              dotRadius, activePaint
          )
          dotBounds.left += (dotRadius * 2) + dotSpacing
        }
      }
      for (i in 0 until digitsCount - currentText.length) {
        // draw the inactive dots
        canvas.drawCircle(
            dotBounds.left + dotRadius,
            dotBounds.top,
            dotRadius, inactivePaint
        )
        dotBounds.left += (dotRadius * 2) + dotSpacing
      }
    }
    // The text is drawn after the dots, so visible digits sit on top of them.
    super.onDraw(canvas)
  }

  fun setDigitsCount(digitsCount: Int) {
    this.digitsCount = digitsCount
    // The filters are rebuilt so the new length limit applies to later input.
    applyFilters()
  }

  fun setPinChangeListener(pinChangeListener: (String) -> Unit) {
    changeListener = pinChangeListener
  }

  fun setPassword(isPassword: Boolean) {
    this.isPassword = isPassword
  }

  fun getPinChangeListener(): (String) -> Unit = changeListener
  fun getDigitsCount(): Int = digitsCount

  fun setPinInputCompletionListener(pinEditCompletionListener: (String) -> Unit) {
    this.completionListener = pinEditCompletionListener
  }

  fun getPinInputCompletionListener(): (String) -> Unit = completionListener

  /**
   * A shared stateless object that serves as the default completion listener.
   */
  private object NoOpPinCompletionListener : (String) -> Unit {
    override fun invoke(p1: String) {
      //no-op
    }
  }

  private object NoOpPinChangeListener : (String) -> Unit {
    override fun invoke(p1: String) {
      //no-op
    }
  }
}
