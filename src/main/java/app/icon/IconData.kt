package app.icon

import androidx.annotation.AttrRes
import app.ui.icons.IconResource

/**
 * Represents an icon. It consists of 2 fields:
 *
 * 1. an IconName which is specified as an enum which maps to the icon drawable
 * 2. an IconColorToken which maps to the icon color
 */

data class IconData(
    var iconName: IconResource,
    @AttrRes var iconColorToken: Int
)
