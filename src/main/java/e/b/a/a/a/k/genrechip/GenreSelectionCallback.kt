/*
 * The implementer receives the current genre selection and reports the new one through callback.
 */
package e.b.a.a.a.k.genrechip

import com.valmelin.android.data.models.createedit.GenreData

interface GenreSelectionCallback {
    fun fetchGenres(selectedGenres: List<GenreData>, callback: (List<GenreData>) -> Unit)
}
