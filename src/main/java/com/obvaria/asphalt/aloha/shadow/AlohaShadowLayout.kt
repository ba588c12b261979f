/*
 * Lays out a single child with room reserved on selected sides and paints a blurred shadow behind
 * it as the view's background bitmap. Init reads the styled attributes and the theme values for
 * the chosen elevation, which fix blur, offsets, color and sides. onMeasure grows the size by the
 * shadow radius for each enabled side, and onLayout places child 0 at the offset from
 * getChildRect. onSizeChanged then redraws the shadow through drawShadow. The shadow follows a
 * Path in the child's tag when there is one, otherwise a rounded rectangle of the child's bounds.
 */
package com.obvaria.asphalt.aloha.shadow

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import app.ui.shadow.ShadowRegion
import app.view.ext.getEnumAttribute
import com.valmelin.android.R
import e.c.a.a.theme.resolveAttrFloat as getDimension
import e.c.a.a.theme.resolveAttrData as getThemeColor

open class AlohaShadowLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
  enum class Elevation {
    LOW, HIGH
  }

  /**
   * Which edges get shadow space; read in init and consulted by measure, padding and child
   * placement.
   */
  var sides: ShadowRegion = ShadowRegion()
  var animator: Animator? = null

  private var cornerRadius: Float
  private var offsetX = 0f
  private var offsetY = 0f
  var shadowColor = 0
  private var shadowRadius = 0f
  private var blur = 0f
  /**
   * Starts at 254; init either writes it into an opaque theme color or replaces it with that
   * color's own lower alpha.
   */
  var shadowAlpha = 254
    private set
  private var applyPadding = false

  init {
    // Defaults to LOW when the attribute is absent, and selects which theme attributes supply
    // blur, offsets and color.
    var elevation = Elevation.LOW
    val typedArray =
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.AlohaShadowLayout, 0, 0)
    cornerRadius = typedArray.getDimension(0, 0f)
    elevation = typedArray.getEnumAttribute(7, Elevation.values(), elevation)
    sides = sides.copy(
        left = typedArray.getBoolean(2, sides.left),
        top = typedArray.getBoolean(4, sides.top),
        right = typedArray.getBoolean(3, sides.right),
        bottom = typedArray.getBoolean(1, sides.bottom))

    applyPadding = typedArray.getBoolean(5, applyPadding)

    when (elevation) {
      Elevation.LOW -> {
        blur = context.getDimension(R.attr.shadow_low_blur)
        offsetX = context.getDimension(R.attr.shadow_low_x)
        offsetY = context.getDimension(R.attr.shadow_low_y)
        shadowColor = context.getThemeColor(R.attr.shadow_low_color)
      }
      Elevation.HIGH -> {
        blur = context.getDimension(R.attr.shadow_high_blur)
        offsetX = context.getDimension(R.attr.shadow_high_x)
        offsetY = context.getDimension(R.attr.shadow_high_y)
        shadowColor = context.getThemeColor(R.attr.shadow_high_color)
      }
    }
    // Blur doubles as the shadow layer radius and the space reserved per enabled side, so hiding
    // the shadow also makes measure and layout reserve nothing.
    shadowRadius = blur
    val shadowVisible = typedArray.getBoolean(6, true)
    if (!shadowVisible) {
      shadowRadius = 0f
    }
    typedArray.recycle()

    // Example: an opaque 0xFF000000 becomes 0xFE000000, while 0x40000000 keeps its color and sets
    // shadowAlpha to 0x40.
    if (Color.alpha(shadowColor) >= 255) {
      shadowColor = ColorUtils.setAlphaComponent(shadowColor, shadowAlpha)
    } else {
      shadowAlpha = Color.alpha(shadowColor)
    }
  }

  /**
   * Get rectangle of the child inside the shadow content size
   *
   * @return A rectangle of the child.
   */
  private fun getChildRect(): Rect {
    var top: Int
    var left: Int

    val child = getChildAt(0)

    // The child is inset only when the layout is larger than it; if the layout got exactly the
    // child's width, that axis gets no offset.
    val shadowWidth =
        if (width == child.measuredWidth) {
          0
        } else {
          shadowRadius.toInt()
        }
    val shadowHeight =
        if (height == child.measuredHeight) {
          0
        } else {
          shadowRadius.toInt()
        }

    // Set position
    top = if (sides.top) shadowHeight else 0
    left = if (sides.left) shadowWidth else 0

    // Make rect
    return Rect(left, top, left + child.measuredWidth, top + child.measuredHeight)
  }

  fun drawShadow() {
    val res = resources
    // ALPHA_8 keeps only the alpha channel, so the bitmap holds the shadow's opacity mask at the
    // layout's full size.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
    val c = Canvas(bitmap)

    val contentR = getChildRect()

    // Draw shadow
    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // A transparent fill leaves only the shadow layer visible around the shape.
    bitmapPaint.color = Color.TRANSPARENT
    bitmapPaint.style = Paint.Style.FILL
    bitmapPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor)

    val child = getChildAt(0)
    val p = child.tag

    // A Path in the child's tag overrides the rounded rectangle; it is in child coordinates, hence
    // the translate to the child's origin between save and restore.
    if (p != null && p is Path) {
      val path: Path = p
      val count = c.save()
      val rect = getChildRect()
      c.translate(rect.left.toFloat(), rect.top.toFloat())
      c.drawPath(path, bitmapPaint)
      c.restoreToCount(count)
    } else {
      val rect = RectF(contentR)
      c.drawRoundRect(rect, cornerRadius, cornerRadius, bitmapPaint)
    }

    // Set background
    setBackground(BitmapDrawable(res, bitmap))
  }

  /**
   * Retrieve the shadow padding size around the child.
   *
   * @return The shadow size as [left, top, right, bottom]
   */
  fun getShadowSize(): IntArray {
    // Stays all zeros without a child; otherwise reports the gaps left by the last layout pass,
    // not the configured radius.
    val size = intArrayOf(0, 0, 0, 0)
    if (childCount > 0) {
      val child = getChildAt(0)
      if (child != null) {
        size[0] = child.left
        size[1] = child.top
        size[2] = width - child.right
        size[3] = height - child.bottom
      }
    }
    return size
  }

  override fun onDetachedFromWindow() = if (animator != null && animator!!.isRunning) {
    animator?.cancel()
    super.onDetachedFromWindow()
  } else {
    super.onDetachedFromWindow()
  }

  /**
   * Only child 0 is placed, at the offset from getChildRect.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val childRect = getChildRect()
    getChildAt(0)
        .layout(childRect.left, childRect.top, childRect.right, childRect.bottom)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val shadowRadius = shadowRadius.toInt()

    // Set padding
    if (applyPadding) {
      val paddingLeft =
          if (sides.left) shadowRadius else paddingLeft
      val paddingTop =
          if (sides.top) shadowRadius else paddingTop
      val paddingRight =
          if (sides.right) shadowRadius else paddingRight
      val paddingBottom =
          if (sides.bottom) shadowRadius else paddingBottom
      setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    // Measure child
    val child = getChildAt(0)
    measureChild(child, widthMeasureSpec, heightMeasureSpec)

    // Set the dimension of the layout
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    // Example: AT_MOST width, child 100, radius 8, left and right on gives 116; EXACTLY takes the
    // spec size unchanged.
    val w: Int = if (widthMode == MeasureSpec.EXACTLY) {
      MeasureSpec.getSize(widthMeasureSpec)
    } else {
      var ww = child.measuredWidth
      if (sides.left) ww += shadowRadius
      if (sides.right) ww += shadowRadius
      ww
    }

    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    val h: Int = if (heightMode == MeasureSpec.EXACTLY) {
      MeasureSpec.getSize(heightMeasureSpec)
    } else {
      var hh = child.measuredHeight
      if (sides.top) hh += shadowRadius
      if (sides.bottom) hh += shadowRadius
      hh
    }

    // Get screen size
    val metrics = resources.displayMetrics
    val screenWidth = metrics.widthPixels

    // Measure actual size
    setMeasuredDimension(w, h)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    // createBitmap rejects zero dimensions, so the shadow is rebuilt only when both sizes are
    // positive.
    if (w > 0 && h > 0) {
      drawShadow()
    }
  }
}
