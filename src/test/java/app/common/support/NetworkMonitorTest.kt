/*
 * Checks that NetworkMonitor follows the network callbacks the app registers with the
 * ConnectivityManager. The test fires onLost and then onAvailable on every registered callback and
 * idles the main looper between steps. It then checks that both the connected flag and the
 * connectivityState LiveData changed.
 */
package app.common.support

import android.os.Looper
import androidx.lifecycle.Observer
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NetworkMonitorTest {
    /** The system reports the network lost and back to every callback the app registered at start. */
    @Test
    fun connectivityStateFollowsTheNetworkCallback() {
        val cm = TestKit.app.networkUtils.cm
        val network = cm.activeNetwork!!
        // This check comes first because the callbacks fired below only reach NetworkMonitor if
        // the app's NetworkStateCallback was registered at start.
        assertTrue(shadowOf(cm).networkCallbacks.any { it is NetworkStateCallback })
        val seen = mutableListOf<Boolean>()
        val observer = Observer<Boolean> { seen += it }
        NetworkMonitor.connectivityState.observeForever(observer)
        try {
            shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
            // Runs the work posted to the main looper before the assertions, so the LiveData
            // values are read only after the callbacks' updates have run.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(NetworkMonitor.connected)
            assertEquals(false, NetworkMonitor.connectivityState.value)

            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(NetworkMonitor.connected)
            // Only the last two values are compared, because observeForever also delivers any
            // value already held when the observer is added.
            assertEquals(listOf(false, true), seen.takeLast(2))
        } finally {
            // Removing the observer in finally keeps it from staying attached after the test, even
            // when an assertion fails.
            NetworkMonitor.connectivityState.removeObserver(observer)
        }
    }
}
