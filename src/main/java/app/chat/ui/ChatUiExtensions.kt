/*
 * Each declaration forwards straight to the UiUtilsKt function of the same name, passing its
 * receiver, if any, as the first argument. This lets chat code call the helpers as extensions and
 * leave out callbacks it does not need.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment

/**
 * Kotlin forms of the chat UI helpers in UiUtilsKt (named arguments, defaults and receivers), as
 * the chat code calls them.
 */
fun ViewGroup.inflateView(layoutId: Int, attachToRoot: Boolean): View =
    UiUtilsKt.inflateView(this, layoutId, attachToRoot)

/**
 * This five-argument form shares its name with String.buildGiftMessage in this package. Kotlin
 * picks between them by receiver and argument list.
 */
fun buildGiftMessage(
    userName: CharSequence,
    message: CharSequence,
    paid: Boolean,
    image: Bitmap?,
    context: Context?
): CharSequence = UiUtilsKt.buildGiftMessage(userName, message, paid, image, context)

val Fragment.isPortraitScreen: Boolean
    get() = UiUtilsKt.isPortraitScreen(this)

fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> =
    UiUtilsKt.safeSubList(this, fromIndex, toIndex, 0)

fun loadAnimation(context: Context, animationId: Int): Animation = UiUtilsKt.loadAnimation(context, animationId)

/**
 * Any callback left out is passed on as null. The other callbacks are passed unchanged.
 */
fun Animation.setAnimationCallbacks(
    onStart: ((Animation) -> Unit)? = null,
    onRepeat: ((Animation) -> Unit)? = null,
    onEnd: ((Animation) -> Unit)? = null
) = UiUtilsKt.`setAnimationCallbacks$default`(this, onStart, onRepeat, onEnd, 0)
