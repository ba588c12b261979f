/*
 * Keeps the signed-in profile and performer profile for a home screen and reads first-run flags
 * from a preferences DataStore. queryProfile starts two collectors whose successes fill
 * profileLiveData, profileState and the performer StateFlow. The init block combines those two
 * StateFlows and, whenever both hold values, sends a property bag built from them to the event
 * listener. Profile edits and picture uploads hand back the repository's flows unchanged for the
 * caller to collect.
 */
package app.datastore

import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.PreferenceKeys
import app.common.support.PreferencesHolder
import app.common.support.SingleLiveEvent
import app.domain.usecase.PostEventUseCase
import app.result.model.Result
import analytics.events.EventListener
import analytics.events.PropertyBag
import com.valmelin.android.data.models.profile.PerformerProfileModel
import com.valmelin.android.data.models.profile.ProfileModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import profile.state.ProfileState
import profile.usecase.ProfileUseCase

class HomeActivityViewModel(
    private val profileUseCase: ProfileUseCase,
    val postEventRepoUseCase: PostEventUseCase,
    val dataStoreUtils: PreferencesHolder,
    private val eventTracker: EventListener
) : ViewModel() {
    val profileLiveData = MutableLiveData<ProfileModel>()
    val profileErrorLiveData = MutableLiveData<ProfileState>()

    /**
     * Starts as null and changes only when the performer flow in queryProfile emits a Success.
     */
    private val _performerProfileState = MutableStateFlow<PerformerProfileModel?>(null)
    val performerProfileFlow: StateFlow<PerformerProfileModel?>
        get() = _performerProfileState.asStateFlow()
    val profileState = MutableStateFlow<ProfileModel?>(null)
    private val profileErrorState = MutableStateFlow<ProfileState?>(null)
    var pendingTabText = ""
    var pendingTabLabel = ""
    val shownEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Reads the flag once. An IOException while reading becomes empty preferences, so a failed
     * read and a missing key both return false. Any other exception is passed to the caller.
     */
    suspend fun queryHasShownCreateEventFTUE(): Boolean {
        return dataStoreUtils.dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences())
            else throw exception
        }.map { it[PreferenceKeys.hasShownCreateEditEventFtueKey] }.first() ?: false
    }

    /**
     * Follows the same read-once pattern as the create-event flag, using the edit-profile key.
     */
    suspend fun queryHasShownEditProfileFTUE(): Boolean {
        return dataStoreUtils.dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences())
            else throw exception
        }.map { it[PreferenceKeys.hasShownEditProfileFtueKey] }.first() ?: false
    }


    init {
        viewModelScope.launch {
            // Both inputs are StateFlows that start at null, so combine emits at once and again on
            // every change to either one. A property map is built only when both sides are
            // non-null.
            combine(profileState.asStateFlow(), performerProfileFlow) { profileModel, performModel ->
                if (profileModel != null && performModel != null) {
                    // performerId is sent twice, as both Identity and CustomerID, while the email
                    // comes from the other model.
                    hashMapOf<String, Any>(
                        "Name" to performModel.userName,
                        "Identity" to performModel.performerId,
                        "Email" to profileModel.profileSource.email,
                        "CustomerID" to performModel.performerId
                    )
                } else {
                    null
                }
            }.collect {
                // A null result, meaning either profile is still unset, sends no event.
                it?.let {
                    eventTracker.onEvent(PropertyBag(it))
                }
            }
        }
    }

    /**
     * Each call launches two new collectors in viewModelScope and leaves any earlier ones running.
     */
    fun queryProfile() {
        viewModelScope.launch {
            profileUseCase.repository.profileFlow()
                .collect { profileResult ->
                    when (profileResult) {
                        is Result.Empty -> {}
                        is Result.Success -> {
                            val profile = profileResult.value as ProfileModel
                            // A success is written to both the LiveData and the StateFlow. The
                            // StateFlow write is what feeds the combine in init.
                            profileLiveData.value = profile
                            profileState.value = profile
                        }
                        is Result.Failure -> {
                            // Failures of the profile flow reach observers only through this
                            // LiveData.
                            profileErrorLiveData.value = profileResult.error as ProfileState
                        }
                    }
                }
        }
        viewModelScope.launch {
            profileUseCase.repository.performerProfileFlow().collect {
                when (it) {
                    is Result.Empty -> {}
                    is Result.Success -> {
                        _performerProfileState.value = it.value as PerformerProfileModel
                    }
                    is Result.Failure -> {
                        // Failures of the performer flow go to a private StateFlow that is
                        // separate from profileErrorLiveData.
                        profileErrorState.value = it.error as ProfileState
                    }
                }
            }
        }
    }

    /**
     * Saves the edited profile texts; the flow emits Empty, then the server's reply or a ProfileState.
     */
    fun updateProfile(fullName: String, username: String, about: String): Flow<Result<String?>> =
        profileUseCase.repository.putProfilePerformer(fullName, username, about)

    /**
     * Uploads a new profile picture from the stream.
     */
    fun injectorUpload(picture: InputStream): Flow<Result<String?>> =
        profileUseCase.repository.putProfilePerformerPicture(picture)
}
