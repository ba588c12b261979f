/*
 * A text span whose appearance comes from the style's resource, resolved at construction through
 * the context.
 */
package app.ui.span

import android.content.Context
import android.text.style.TextAppearanceSpan
import app.ui.typography.TypographyStyle

class TypographySpan(context: Context, typographyStyle: TypographyStyle) :
    TextAppearanceSpan(context, typographyStyle.styleResId)
