package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Fills the genre field from the comma separated genre names in genre
 * and cancels genreJob once a non-empty value has been applied.
 */
suspend fun CreateOrEditEventFragment.genreFieldUpdateJob() {
    // collectLatest drops unfinished work for an older value when a newer one arrives, and an
    // empty string leaves the field untouched.
    viewModel.genre.asStateFlow().collectLatest { genre ->
        if (genre.isNotEmpty()) {
            genreField.editText?.setText(genre)
            // Labels are split on bare commas without trimming, so "Rock, Jazz" yields " Jazz",
            // which matches only a genre named with that leading space.
            genreField.selectedLabels = genre.split(",")
            // While genres is still empty, selectedGenres keeps its previous value.
            if (genreField.genres.isNotEmpty()) {
                genreField.selectedGenres = genreField.genres.filter { genre ->
                    genreField.selectedLabels.contains(genre.name)
                }
            }
            genreJob?.cancel()
        }
    }
}
