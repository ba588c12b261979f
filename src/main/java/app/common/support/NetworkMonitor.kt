/*
 * Holds process-wide connectivity state in the companion, and NetworkStateCallback writes it.
 * connected is volatile, so readers on other threads see the latest write.
 */
package app.common.support

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData

class NetworkMonitor(
        context: Context,
        val cm: ConnectivityManager,
        val networkRequest: NetworkRequest
){
    companion object {
        @Volatile
        var connected = false

        val connectivityState = MutableLiveData<Boolean>()

    }
}
