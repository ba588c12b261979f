/*
 * Position plus an optional anchor; getAnchorPoint throws if the anchor is null.
 */
package app.ui.recycler.layout

class LayoutContext {
    var position: Int = 0
    var anchor: SideAnchor? = null
}
