/*
 * Mirrors network gain and loss into NetworkMonitor. It sets the connected flag and posts the same
 * value to connectivityState; postValue allows these calls off the main thread.
 */
package app.common.support

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback: ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        NetworkMonitor.connected = true
        NetworkMonitor.connectivityState.postValue(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        NetworkMonitor.connected = false
        NetworkMonitor.connectivityState.postValue(false)
    }
}
