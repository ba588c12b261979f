/*
 * Inflates a stat row whose title comes from XML attributes, while callers set the icon and the
 * value at runtime.
 */
package com.valmelin.android.common.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.ResourceIds
import app.ui.binding4.IconTextViewBinding
import app.ui.icons.IconResource
import com.valmelin.android.R

class MyAccountStatItemView @JvmOverloads constructor(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private val binding: IconTextViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_my_account_stat_item, this, false).also {
            this.addView(it)
        }
        binding = IconTextViewBinding.bind(view)
        // When there is no title attribute, the layout's default text stays. The TypedArray is
        // recycled in `finally`.
        with(context.theme.obtainStyledAttributes(attr, ResourceIds.listIds, 0, 0)) {
            try {
                // attribute index 0 is the item title
                getString(0)?.also {
                    binding.tvItemName.text = it
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * The theme attribute is resolved with references followed, and the resulting `data` integer
     * is passed as the icon color.
     */
    fun setIcon(iconName: IconResource) {
        val color = TypedValue()
        context.theme.resolveAttribute(R.attr.icon_static_white, color, true)
        binding.ivItemIcon.showIcon(iconName, color.data)
    }

    /**
     * The string is shown exactly as given; no formatting happens here.
     */
    fun setStatValue(value: String) {
        binding.tvItemValue.text = value
    }
}
