/*
 * Maps a GenreData to its name; used to join selected genres into text.
 */
package app.event.type

import com.valmelin.android.data.models.createedit.GenreData

object GenreNameGetter : (GenreData) -> String {
    override fun invoke(genre : GenreData): String {
        return genre.name
    }
}
