/*
 * Holds the fields of the create or edit event form as state flows and derives from them whether
 * the submit button is enabled. fieldsFilled needs all five text fields to be non-empty, and
 * buttonState also needs an image URI; isChecked starts as null to mean unset. On creation it
 * collects the repository's genre list into a private flow, which getGenres exposes read-only.
 */
package app.createedit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecase.CreateEditEventUseCase
import app.domain.usecase.GetEventDetailsUseCase
import app.result.model.Result
import com.valmelin.android.data.models.createedit.GenreData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CreateOrEditEventViewModel(
    val createOrEditEventRepoUseCase: CreateEditEventUseCase,
    val eventRepoUseCase: GetEventDetailsUseCase
) : ViewModel() {
    val title = MutableStateFlow("")
    val description = MutableStateFlow("")
    val date = MutableStateFlow("")
    val time = MutableStateFlow("")
    val genre = MutableStateFlow("")
    val imageUri = MutableStateFlow("")
    val isChecked = MutableStateFlow<Boolean?>(null)

    private val genres = MutableStateFlow<List<GenreData>>(listOf())
    /**
     * Example: an empty title keeps this false even when the other four fields are filled. Each
     * source is a state flow with an initial value, so combine emits at once.
     */
    val fieldsFilled = combine(title, description, date, time, genre) { title, description, date, time, genre ->
        title.isNotEmpty() && description.isNotEmpty() && date.isNotEmpty() &&
                time.isNotEmpty() && genre.isNotEmpty()
    }
    val buttonState = fieldsFilled.combine(imageUri) { filled, imageUri ->
        filled && imageUri.isNotEmpty()
    }

    init {
        viewModelScope.launch {
            createOrEditEventRepoUseCase.repository.getGenreList().collect {
                // Empty and Failure results, and values that are not a list, leave the current
                // genres unchanged.
                if (it is Result.Success) {
                    (it.value as? List<GenreData>)?.let { list ->
                        genres.value = list
                    }
                }
            }
        }
    }

    var lastSelection = ""

    /**
     * The poster uploaded when none was picked: the sample poster when creating, the event's own
     * poster when editing or cloning.
     */
    val posterUrl: String
        get() = imageUri.value

    fun getGenres(): StateFlow<List<GenreData>> {
        return genres.asStateFlow()
    }

}
