package app.ui.recycler.layout

/**
 * Anchor edge and an integer offset; reading side before it is assigned throws.
 */
class SideAnchor {
    lateinit var side: Side
    var offset: Int = 0
}
