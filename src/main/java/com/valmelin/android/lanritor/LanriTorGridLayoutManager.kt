/*
 * Declares a GridLayoutManager subclass with only a protected no-argument constructor and an empty
 * companion object.
 */
package com.valmelin.android.lanritor

import androidx.recyclerview.widget.GridLayoutManager

class LanriTorGridLayoutManager protected constructor() : GridLayoutManager(null, 0) {

    companion object
}
