/*
 * Placeholder frame that inflates an empty layout under a fixed dark theme and holds it as its
 * only child.
 */
package app.lanritor.view

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valmelin.android.R
import java.util.Objects

class EmptyLanritorView(c: Context) : FrameLayout(c, null, 0) {
    init {
        val ctw = ContextThemeWrapper(c, R.style.AsphaltAloha_PinkThemeDark)
        // Passing false for attach returns the inflated root itself, which is then added
        // explicitly.
        val rootView = LayoutInflater.from(ctw).inflate(R.layout.dummy_empty_lanritor_view, this, false)
        addView(rootView)
        Objects.requireNonNull(rootView, "rootView")
    }
}
