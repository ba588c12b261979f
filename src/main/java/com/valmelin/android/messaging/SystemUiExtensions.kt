package com.valmelin.android.messaging

import android.app.Activity
import app.chat.ui.UiUtilsKt

/**
 * Hides the status and navigation bars of this activity (see UiUtilsKt.autoHideSystemUi).
 */
fun Activity.hideSystemUI() = UiUtilsKt.autoHideSystemUi(this)
