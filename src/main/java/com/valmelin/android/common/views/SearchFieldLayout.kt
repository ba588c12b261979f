/*
 * Lays out a search text field with a search icon and a clear icon; both icons are built and
 * tinted from color resources at construction. While the view is attached, a text watcher keeps
 * the clear icon visible only when the field has text. The watcher is created on attach and
 * removed on detach. Clicks on the clear icon are handled by a listener that receives this layout.
 */
package com.valmelin.android.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.ui.binding4.SearchBarViewBinding
import ui.views.ClearSearchClickListener
import app.ui.icons.IconResource
import app.icon.getIconDrawable
import com.valmelin.android.R

class SearchFieldLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    internal val binding: SearchBarViewBinding
    private var textWatcher: TextWatcher? = null

    /**
     * This reads the field on every access, so it reflects the current input.
     */
    val currentText: Editable? get() {
        return binding.searchField.text
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_search_field, this)
        binding = SearchBarViewBinding.bind(this)
        setBackgroundResource(R.drawable.search_layout_background)
        // Inside `with`, `this` is the pixel size of the 8dp dimension, which is applied to all
        // four sides.
        with(resources.getDimensionPixelSize(R.dimen.margin_8dp)) {
            setPadding(this, this, this, this)
        }
        binding.clearIcon.setOnClickListener(
            ClearSearchClickListener(this)
        )
        val iconDrawable: Drawable = getIconDrawable(
            context,
            IconResource.NAVIGATION_24_SEARCH,
            ContextCompat.getColor(context, R.color.search_icon)
        )
        val clearDrawable: Drawable = getIconDrawable(
            context,
            IconResource.NAVIGATION_16_ERASE_TEXT,
            ContextCompat.getColor(context, R.color.text_erase_icon)
        )
        binding.searchIcon.setImageDrawable(iconDrawable)
        binding.clearIcon.setImageDrawable(clearDrawable)
    }

    @Override
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new watcher is built on each attach, and only `afterTextChanged` acts. Typing "a"
        // shows the clear icon, and deleting the last character hides it again.
        textWatcher = object : TextWatcher {
            @Override
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @Override
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @Override
            override fun afterTextChanged(editable: Editable?) {
                val isEmpty = editable.isNullOrEmpty()
                binding.clearIcon.visibility = if(isEmpty == true) GONE else VISIBLE
            }
        }
        binding.searchField.addTextChangedListener(textWatcher)
        // The visibility is synced once here because the watcher only fires on later edits, for
        // example when text was already set before attach.
        val isEmpty = binding.searchField.text.isNullOrEmpty()
        binding.clearIcon.visibility = if(isEmpty == true) GONE else VISIBLE
    }

    @Override
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the watcher on detach keeps watchers from piling up, since each attach adds a
        // new one.
        textWatcher?.let {
            binding.searchField.removeTextChangedListener(it)
        }
    }
}
