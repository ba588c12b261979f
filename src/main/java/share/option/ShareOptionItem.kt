/*
 * Pairs a drawable icon and a label with a share command.
 */
package share.option

import androidx.annotation.DrawableRes
import app.share.command.ShareCommand

data class ShareOptionItem(
        @DrawableRes
        val iconResId: Int,
        val label: String,
        val shareCommand: ShareCommand
)
