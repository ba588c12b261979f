package app.di

import androidx.lifecycle.ViewModel
import app.feature.factory.AuthHolder
import app.feature.factory.LoginUseCase
import app.feature.factory.LogoutUseCase
import com.valmelin.android.data.models.profile.PerformerProfileModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import profile.usecase.ProfileUseCase

class AuthViewModel(
    val registerUseCase: AuthHolder,
    val loginUseCase: LoginUseCase,
    val logoutUseCase: LogoutUseCase,
    val profileUseCase: ProfileUseCase,
) : ViewModel() {
    /**
     * Stays null until a profile first loads. It is internal so collectors in this module can
     * write it.
     */
    internal val _profile: MutableStateFlow<PerformerProfileModel?> = MutableStateFlow(null)
    /**
     * Read-only view, so outside code cannot set the profile.
     */
    val profile: StateFlow<PerformerProfileModel?>
        get() = _profile.asStateFlow()

}
