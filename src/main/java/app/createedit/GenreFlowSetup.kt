package app.createedit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valmelin.android.data.models.createedit.GenreData
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.collect

class GenreFlowSetup(val fragment: CreateOrEditEventFragment) {
    /**
     * Collects the event genre flow to get all the possible genres,
     * if [genreField.selectedLabels] is not empty, filter out
     * the selected ones and assign it to [genreField.selectedGenres]
     */
    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.getGenres()
                .collect { genreList ->
                    fragment.genreField.genres = genreList
                    // With no selected labels, selectedGenres keeps its previous value instead of
                    // being cleared.
                    if (fragment.genreField.selectedLabels.isNotEmpty()) {
                        val selectedGenres = mutableListOf<GenreData>()
                        // The result follows the order of the genre list, not of selectedLabels;
                        // several genres sharing a selected label are all added.
                        fragment.genreField.genres.forEach { genre ->
                            if (genre.name in fragment.genreField.selectedLabels) {
                                selectedGenres.add(genre)
                            }
                        }
                        fragment.genreField.selectedGenres = selectedGenres
                    }
                }
        }
    }
}
