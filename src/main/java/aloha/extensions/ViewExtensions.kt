package aloha.extensions

import aloha.card.ToastAnimationListener.ToastHelper
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import app.ui.notch.shadow.ShadowProperties

/*
 * Receiver forms of the ToastHelper view helpers, for callers that use them as extensions.
 */

fun View.showViewAnimated(animate: Boolean = true) = ToastHelper.showViewAnimated(this, animate)

fun View.makeViewGone(animate: Boolean = false) = ToastHelper.makeViewGone(this, animate)

fun View.showViewOrDefault() = ToastHelper.showViewOrDefault(this)

fun View.isInTouchArea(event: MotionEvent): Boolean = ToastHelper.isInTouchArea(this, event.rawX, event.rawY)

val Context.isTalkBackOn: Boolean
    get() = ToastHelper.isTalkBackOn(this)

fun Drawable.tintDrawable(color: Int): Drawable = ToastHelper.tintDrawable(this, color)

fun Map<Float, Int>.getKeyOfValue(value: Int): Float = ToastHelper.getKeyOfValue(this, value)

val ShadowProperties?.marginSum: Float
    get() = ToastHelper.getMarginSum(this)
