/*
 * Collects the repository flow for the edited event and maps each Result onto the fragment's views
 * and view-model state. Empty shows the loader, and the other two outcomes hide it. Failure turns
 * the EventApiError subtype into a title, description and illustration, then shows either a custom
 * error view or the default one. Success copies the detail fields into view-model values that
 * other jobs observe. eventType decides whether the stored date and time are written into the form
 * or the date and time pickers are opened one after the other.
 */
package app.createedit

import android.view.View
import app.format.date.DateFormats
import app.performer.error.EventApiError
import app.result.model.Result
import app.spot.illustration.SpotIllustration
import com.valmelin.android.R
import com.valmelin.android.data.models.details.DetailModel
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import java.util.Date

/**
 * In edit mode, loads the event being edited and fills the form from it,
 * showing the loader while loading and an error view on failure.
 */
suspend fun CreateOrEditEventFragment.editModeCollectionJob() {
    // An empty eventIdToEdit means create mode, so nothing is collected and the function returns
    // at once.
    if (eventIdToEdit.isNotEmpty()) {
        // The flow emits untyped values, so the Success branch casts its value to DetailModel
        // before using it.
        val eventFlow: Flow<Result<Any?>> = viewModel.eventRepoUseCase(eventIdToEdit)
        // collect suspends until the flow completes and handles each emission in order, so a later
        // result overrides the visible state of an earlier one.
        eventFlow.collect { result ->
            when(result) {
                is Result.Empty -> {
                    binding.loaderLayout.root.visibility = View.VISIBLE
                }

                is Result.Failure -> {
                    binding.loaderLayout.root.visibility = View.GONE
                    // The error is read as an EventApiError so that its subtype can choose the
                    // display below.
                    val eventApiError = result.error
                    (eventApiError as EventApiError).let { typedEventApiError: EventApiError ->
                        val homeActivity = requireActivity() as HomeActivity
                        // Each subtype yields title, description, illustration and a flag that
                        // only TokenExpiredError sets to true. Any subtype not listed falls back
                        // to the same no-network texts as GenericError.
                        val errorDisplay = when(typedEventApiError) {
                            is EventApiError.TokenExpiredError -> EventApiErrorDisplay(R.string.session_expired_title, R.string.session_expired_desc, SpotIllustration.COMMON_SPOT_SERVER_ERROR, true)
                            is EventApiError.EventDetailNotFoundError -> EventApiErrorDisplay(R.string.event_not_found_title, R.string.event_not_found_message, SpotIllustration.COMMON_SPOT_HERO_GENERAL_SEARCH_NOT_FOUND, false)
                            is EventApiError.PerformerKickedError -> {
                                // -1 means no texts, the default error view is shown instead
                                EventApiErrorDisplay(
                                    descriptionResId = -1,
                                    titleResId = -1,
                                    illustration = SpotIllustration.COMMON_SPOT_HERO_GENERAL_SEARCH_NOT_FOUND,
                                    shouldGoToAuthActivity = false
                                )
                            }

                            is EventApiError.UndeterminedError -> EventApiErrorDisplay(R.string.server_error_title, R.string.server_error_desc, SpotIllustration.COMMON_SPOT_SERVER_ERROR, false)
                            is EventApiError.GenericError -> EventApiErrorDisplay(R.string.no_network_title, R.string.no_network_desc, SpotIllustration.COMMON_SPOT_SERVER_ERROR, false)
                            else -> EventApiErrorDisplay(R.string.no_network_title, R.string.no_network_desc, SpotIllustration.COMMON_SPOT_SERVER_ERROR, false)
                        }
                        // Destructuring takes only the first three components, and the flag stays
                        // inside errorDisplay.
                        val (titleId, descriptionId, illustration) = errorDisplay
                        // Only PerformerKickedError produces the -1 title, so it alone reaches the
                        // else branch.
                        if (titleId != -1) {
                            // ErrorDisplayAction receives the whole errorDisplay, so the flag left
                            // out of the destructuring is still available to it.
                            homeActivity.showErrorView(
                                title = getString(titleId),
                                desc = getString(descriptionId),
                                illustration = illustration,
                                actionForErrorView = ErrorDisplayAction(this, errorDisplay, homeActivity)
                            )
                        } else {
                            // The default error view has no texts from this mapping, and its
                            // cancel action is bound to the host activity.
                            homeActivity.showDefaultErrorView(onFailedCancel = HomeActivityAction(activity = homeActivity))
                        }
                    }
                }

                is Result.Success -> {
                    binding.loaderLayout.root.visibility = View.GONE
                    // A null value or one that is not a DetailModel leaves the form untouched,
                    // even though the loader is already hidden.
                    val detail = result.value as? DetailModel
                    detail?.let { detailModel ->
                        viewModel.title.value = detailModel.title
                        viewModel.description.value = detailModel.description
                        // genre and isChecked feed genreFieldUpdateJob and
                        // hiddenFieldUpdateJob, which copy them into the genre and hidden fields.
                        viewModel.genre.value = detailModel.genre
                        // The model's isHidden becomes isChecked, which drives the hidden-event
                        // field.
                        viewModel.isChecked.value = detailModel.isHidden
                        // A CDN thumbnail URL is rewritten to the storage object path, without query parameters
                        viewModel.imageUri.value = if (detailModel.thumbnailUrl.startsWith("https://media-cdn.example")) {
                            // Given a thumbnail made of the prefix followed by
                            // "/events/a.jpg?w=200", index 1 of the split is
                            // "/events/a.jpg?w=200". Splitting at "?" then leaves "/events/a.jpg"
                            // for the storage base.
                            val cutThumbnailUrl = detailModel.thumbnailUrl.split("https://media-cdn.example")[1]
                            val cutThumbnailUrlWithoutParams = cutThumbnailUrl.split("?")[0]
                            "https://storage.example/media" + cutThumbnailUrlWithoutParams
                        } else detailModel.thumbnailUrl
                        // When an event is copied as a new one, the old date and time are not
                        // filled in, and the pickers below ask for fresh ones.
                        if (eventType != "EDIT_AS_NEW_EVENT") {
                            viewModel.date.value =
                                DateFormats.shortDateFormat.format(Date(detailModel.timeUnix * 1000))
                            viewModel.time.value =
                                DateFormats.time24HourFormat.format(Date(detailModel.timeUnix * 1000))
                        }
                        // lastSelection keeps the unmodified thumbnail URL, while imageUri may
                        // hold the rewritten storage path.
                        viewModel.lastSelection = detailModel.thumbnailUrl
                        if (eventType == "EDIT_AS_NEW_EVENT") {
                            // The time picker opens only from the date picker's callback, so the
                            // user picks the date first and then the time.
                            dateField.showPicker {
                                timeField.showPicker { /* No-op */ }
                            }
                        }
                    }
                }
            }
        }
    }
}
