/*
 * Click listener that ignores every tap, so a button stays clickable but inert.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.view.View

object NoOpClickListener: View.OnClickListener {
    override fun onClick(view: View) {

    }
}
