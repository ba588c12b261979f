package app.ui.recycler.layout

/**
 * The two edges an anchor can attach to, matched in getAnchorPoint.
 */
enum class Side {
    LEFT, RIGHT;
}
