/*
 * A ProgressBar whose appearance comes from the RingProgressBar style given to its constructor.
 */
package com.valmelin.android.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.valmelin.android.R

class RingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs, R.style.RingProgressBar, R.style.RingProgressBar)
