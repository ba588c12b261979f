/*
 * Reports whether a position is selectable and whether a selection exists.
 */
package app.ui.callback

interface Selection {
        fun isSelectable(position: Int): Boolean
        fun hasSelection(): Boolean
    }
