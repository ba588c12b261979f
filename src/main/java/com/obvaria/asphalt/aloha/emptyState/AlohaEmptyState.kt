/*
 * Shows an empty-state block of illustration, title, description and optional underlined link. The
 * layout holds two variants, primary and secondary, and the chosen EmptyStateType decides which
 * variant's child views each setter writes to. Values are kept in fields as well as pushed to
 * views, so updateViews can show one variant, hide the other and copy every stored value into the
 * visible one. XML attributes fill the fields in init, which then calls updateViews once.
 */
package com.obvaria.asphalt.aloha.emptyState

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R
import e.c.a.a.accessibility.DebouncedClickListener
import aloha.extensions.showViewOrDefault
import app.view.ext.getStringAttribute
import app.spot.illustration.SpotIllustration

class AlohaEmptyState(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    enum class EmptyStateType { PRIMARY, SECONDARY }

    /**
     * Decides which set of child ids each setter targets; change it through setType so stored
     * content is re-applied to the new variant.
     */
    private var layoutType : EmptyStateType = EmptyStateType.PRIMARY
    private var illustration : SpotIllustration? = null

    fun setIllustration(illustration: SpotIllustration) {
        this.illustration = illustration
        when(layoutType){
            EmptyStateType.PRIMARY -> {
                findViewById<AlohaIllustrationView>(R.id.primary_image).setIllustration(illustration)
            }
            EmptyStateType.SECONDARY -> {
                findViewById<AlohaIllustrationView>(R.id.secondary_image).setIllustration(illustration)
            }
        }
    }

    private var title : String? = null

    fun setTitle(title: String) {
        this.title = title
        when(layoutType){
            EmptyStateType.PRIMARY -> {
                findViewById<AlohaTextView>(R.id.primary_tv_title).text = title
            }
            EmptyStateType.SECONDARY -> {
                findViewById<AlohaTextView>(R.id.secondary_tv_title).text = title
            }
        }
    }

    private var description : String? = null

    fun setDescription(description: String) {
        this.description = description
        when(layoutType){
            EmptyStateType.PRIMARY -> {
                findViewById<AlohaTextView>(R.id.primary_tv_description).text = description
            }
            EmptyStateType.SECONDARY -> {
                findViewById<AlohaTextView>(R.id.secondary_tv_description).text = description
            }
        }
    }

    /**
     * An empty string means no link, and setTextLink then only sets the underline flags.
     */
    private var textLink : String = ""

    fun setTextLink(textLink: String) {
        this.textLink = textLink
        // Both link views get the underline flag whatever the type, so either variant is already
        // underlined when it becomes visible.
        findViewById<AlohaTextView>(R.id.primary_tv_link).paintFlags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<AlohaTextView>(R.id.secondary_tv_link).paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Only a non-blank link makes the view visible, sets its text and attaches a click
        // handler.
        if (textLink.isNotBlank()){
            when (layoutType) {
                EmptyStateType.PRIMARY -> {
                    findViewById<AlohaTextView>(R.id.primary_tv_link).apply {
                        showViewOrDefault()
                        text = textLink
                        // The handler reads textLinkClickListener at click time, so the listener
                        // may be assigned before or after setTextLink.
                        setOnClickListener(object : DebouncedClickListener() {
                            override fun onSingleClick(v: View) {
                                textLinkClickListener?.invoke()
                            }
                        })
                    }
                }
                EmptyStateType.SECONDARY -> {
                    findViewById<AlohaTextView>(R.id.secondary_tv_link).apply {
                        showViewOrDefault()
                        text = textLink
                        setOnClickListener(object : DebouncedClickListener() {
                            override fun onSingleClick(v: View) {
                                textLinkClickListener?.invoke()
                            }
                        })
                    }
                }
            }
        }
    }

    var textLinkClickListener: (() -> Unit)? = null

    init {
        // Both variants are inflated before any attribute is read, because updateViews finds their
        // children by id.
        LayoutInflater.from(context).inflate(R.layout.asphalt_aloha_empty_state, this, true)
        attrs?.let {
            var array = context.obtainStyledAttributes(
                it, R.styleable.AlohaEmptyState, 0, 0
            )

            // -1 marks an absent illustration attribute; any other value is a SpotIllustration
            // ordinal.
            array.getInt(1,-1)
                .takeIf { type -> type != -1 }
                ?.let { type -> illustration = SpotIllustration.values()[type] }
            title = array.getStringAttribute(3)
            description = array.getStringAttribute(0)
            // A missing link attribute becomes an empty string, which setTextLink treats as no
            // link.
            textLink = array.getStringAttribute(2) ?: ""
            // Attribute 4 is an EmptyStateType ordinal, and the default 0 means PRIMARY.
            layoutType = EmptyStateType.values()[array.getInt(4, 0)]
            // Runs only when attrs is non-null, so a view built without attributes keeps its
            // inflated state until setType or updateViews is called.
            updateViews()
            array.recycle()
        }
    }

    /**
     * Re-applies the stored link first, then toggles the two parent views and writes illustration,
     * title and description into the visible variant. A null title or description clears that
     * text.
     */
    fun updateViews(){
        setTextLink(textLink)
        if(layoutType == EmptyStateType.PRIMARY) {
            findViewById<LinearLayout>(R.id.primary_parent_view).apply {
                visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.secondary_parent_view).apply {
                visibility = View.GONE
            }
            illustration?.let {
                findViewById<AlohaIllustrationView>(R.id.primary_image).setIllustration(
                    illustration!!
                )
            }
            findViewById<AlohaTextView>(R.id.primary_tv_title).text = title
            findViewById<AlohaTextView>(R.id.primary_tv_description).text = description
        } else {
            findViewById<LinearLayout>(R.id.secondary_parent_view).apply {
                visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.primary_parent_view).apply {
                visibility = View.GONE
            }
            illustration?.let {
                findViewById<AlohaIllustrationView>(R.id.secondary_image).setIllustration(
                    illustration!!
                )
            }
            findViewById<AlohaTextView>(R.id.secondary_tv_title).text = title
            findViewById<AlohaTextView>(R.id.secondary_tv_description).text = description
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replaces whatever size the enclosing layout declared with full width and content height.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Switching type moves all stored content to the other variant through updateViews.
     */
    fun setType(type: EmptyStateType){
        layoutType = type
        updateViews()
    }
}
