/*
 * Inflates one child layout and fills its title and icon from XML attributes. Clicks on the
 * inflated root are forwarded to a Kotlin lambda through a small adapter class.
 */
package com.valmelin.android.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.common.ResourceIds
import app.ui.binding4.ImageTextViewBinding
import com.valmelin.android.R

class MyAccountCtaItemView @JvmOverloads constructor(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private val binding: ImageTextViewBinding

    init {
        // The layout is inflated with `attachToRoot` set to false and then added by hand, so
        // `view` is the inflated root itself, which `bind` needs.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_my_account_cta_item, this, false).also {
            this.addView(it)
        }
        binding = ImageTextViewBinding.bind(view)
        // When an attribute is missing, `getString` or `getDrawable` returns null and the layout's
        // default stays. The `finally` block recycles the TypedArray even if a read throws.
        with(context.theme.obtainStyledAttributes(attr, ResourceIds.pagerIds, 0, 0)) {
            try {
                // attribute indices: 1 is the item title, 0 is the item icon
                getString(1)?.also {
                    binding.tvItemName.text = it
                }
                getDrawable(0)?.also {
                    binding.ivItemIcon.setImageDrawable(it)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setItemClickListener(listener: () -> Unit) {
        // The listener goes on the inflated child, not on this frame, and each call replaces the
        // previous listener.
        binding.root.setOnClickListener(ItemClickListener(listener))
    }

    /**
     * This adapts a no-argument lambda to `OnClickListener` and ignores the clicked view.
     */
    private class ItemClickListener(private val listener: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.invoke()
        }
    }
}
