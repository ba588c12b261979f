/*
 * Wraps a text view so that assigning a typography style applies that style's text appearance. The
 * style can come from XML attributes at construction, and the view also keeps the additive line
 * spacing.
 */
package com.obvaria.asphalt.aloha.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import aloha.card.ToastAnimationListener.ToastHelper as TextAppearances
import com.valmelin.android.R
import app.ui.typography.TypographyStyle

class AlohaTextView
@JvmOverloads
constructor(
  context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

  private var _lineSpacing = 0F

  // The initializer skips the setter, so this default's appearance is applied only when attrs is
  // non-null and init assigns a style.
  var typographyStyle = TypographyStyle.TITLE_HERO_DEFAULT
    set(value) {
      // The field is stored before applying the appearance, so the property keeps the new value
      // even if applying it fails.
      field = value
      try {
        TextAppearances.applyTextAppearance(this, value.styleResId, true)
      } catch (e: Exception) {
        // Failures while applying the text appearance are ignored.
      }
    }

  init {
    if (attrs != null) {
      val localAss = context.obtainStyledAttributes(attrs, R.styleable.AlohaTextView, 0, 0)
      // The int is used as a TypographyStyle ordinal, so XML values must follow the enum order; a
      // missing attribute gives 0, the first constant.
      val ttsIndex = localAss.getInt(0, 0)
      typographyStyle = enumValues<TypographyStyle>()[ttsIndex]
      localAss.recycle()
    }
  }

  override fun setLineSpacing(add: Float, mult: Float) {
    super.setLineSpacing(add, mult)
    // Only the additive amount is kept; the multiplier is passed to super and not stored.
    _lineSpacing = add
  }

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    super.setText(text, type)
  }
}
