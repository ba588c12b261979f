package app.datastore

import androidx.lifecycle.Observer
import com.valmelin.android.R
import com.valmelin.android.home.presentation.HomeActivity
import app.spot.illustration.SpotIllustration
import profile.state.ProfileState
import unnamed.HomeActivityRefreshAction

class HomeStateObserver<T>(private val activity: HomeActivity) : Observer<T> {
    override fun onChanged(state: T) {
        // The cast throws for a non-ProfileState value. Null and unmatched states fall to else
        // and show nothing. Only TokenExpiredError gets an okCallback.
        val (texts, okCallback) = when (state as ProfileState?) {
            is ProfileState.TokenExpiredError -> Pair(
                activity.getString(R.string.session_expired_title),
                activity.getString(R.string.session_expired_desc)
            ) to HomeActivityRefreshAction(0, activity)
            is ProfileState.ProfileUnavailableError, is ProfileState.UndeterminedError -> Pair(
                activity.getString(R.string.server_error_title),
                activity.getString(R.string.server_error_desc)
            ) to null
            is ProfileState.Loading ->  Pair(
                activity.getString(R.string.no_network_title),
                activity.getString(R.string.no_network_desc)
            ) to null
            else -> return
        }

        // Runs for every matched state; the else case returns before reaching it.
        activity.showDialog(
            title = texts.first,
            message = texts.second,
            illustration = SpotIllustration.COMMON_SPOT_SERVER_ERROR,
            okCallback = okCallback
        )
    }
}
