package app.postevent.detail

import androidx.recyclerview.widget.RecyclerView

/**
 * The report sections share one list layout, so a recycled row may still carry another section's
 * spacing; each section removes it before adding its own.
 */
internal fun RecyclerView.removeItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
