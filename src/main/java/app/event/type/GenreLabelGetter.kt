/*
 * Maps a GenreData to its name, for use as a label function.
 */
package app.event.type

import com.valmelin.android.data.models.createedit.GenreData

object GenreLabelGetter : (GenreData) -> String {
    override fun invoke(item: GenreData): String {
        return item.name
    }
}
