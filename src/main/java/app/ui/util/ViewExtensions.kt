/*
 * Small UI helpers: opening a dashboard URL read from remote config, a shared nullable Runnable
 * slot, and an EditText helper that drops the horizontal insets of an InsetDrawable background
 * while keeping the vertical ones.
 */
package app.ui.util

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.widget.EditText
import app.navigation.intent.IntentNavigator
import com.valmelin.android.remoteconfig.di.component.ConfigComponent

fun IntentNavigator.goToDashboard(context: Context) {
    // The cast requires the application object to implement ConfigComponent.
    val url = (context.applicationContext as ConfigComponent).remoteConfig()
        .getString("performer_dashboard_url", "https://dashboard.example/performer/")
    openUrl(url, context)
}

var pendingRunnable: Runnable? = null

fun EditText.removeHorizontalPaddings() {
    if (background is InsetDrawable) {
        val insetDrawable = background as InsetDrawable
        val drawable = insetDrawable.drawable!!
        val insetDrawablePadding = Rect()
        insetDrawable.getPadding(insetDrawablePadding)
        val originalDrawablePadding = Rect()
        drawable.getPadding(originalDrawablePadding)
        // Subtracting the inner drawable's own padding leaves only the inset amounts; for example,
        // a top padding of 24 over an inner padding of 8 gives an inset of 16.
        val desiredPadding = Rect(
            insetDrawablePadding.left - originalDrawablePadding.left,
            insetDrawablePadding.top - originalDrawablePadding.top,
            insetDrawablePadding.right - originalDrawablePadding.right,
            insetDrawablePadding.bottom - originalDrawablePadding.bottom
        )
        // The left and right insets become zero, and only the top and bottom insets are kept.
        background = InsetDrawable(
            drawable, 0, desiredPadding.top,
            0, desiredPadding.bottom
        )
    }
}
