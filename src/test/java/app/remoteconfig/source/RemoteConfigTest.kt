/*
 * Tests the remote config that screens obtain through ConfigComponent. With no fetch stored,
 * values come from the XML defaults, and keys missing from the defaults return the caller's
 * fallback. A second test writes a recent fetch into the library's cache file and settings, so the
 * fetched values take effect and are parsed as the caller's type. Values that cannot be parsed
 * return the caller's fallback.
 */
package app.remoteconfig.source

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Date

@RunWith(AppTestRunner::class)
class RemoteConfigTest {
    @Test
    fun screensReadTheXmlDefaultsThroughConfigComponent() {
        val config = (TestKit.app as ConfigComponent).remoteConfig()
        // Polls because the defaults may not be readable immediately; later reads assume they are.
        awaitUntil { config.getString("customer_care_email", "none") == "support@valmelin.example" }
        // 50000 comes from the defaults, so the 100000 fallback is never used.
        assertEquals(50000.0, config.getDouble("minimum_withdrawal", 100000.0), 0.0)
        assertTrue(config.getBoolean("lanritor_invite", false))
        assertEquals("{\"profile\":4,\"scenario\":3}", config.getString("agora_audio_configuration", ""))
        // a key the defaults do not name gives the caller's own fallback
        assertEquals("fallback", config.getString("not_in_defaults", "fallback"))
        assertEquals(7.5, config.getDouble("not_in_defaults", 7.5), 0.0)
    }

    /** A fetch made 5 minutes ago left these values: within the 720 s the app asks for, fetch answers from them. */
    @Test
    fun fetchWithinTheIntervalIsActivatedAndItsValuesParsed() {
        val appId = FirebaseApp.getInstance().options.applicationId
        // The fetch time is set to now, so these values count as a fresh fetch.
        val fetched = ConfigContainer.newBuilder().withFetchTime(Date()).replaceConfigsWith(
            mapOf("customer_care_email" to "help@fetched.example", "minimum_withdrawal" to " 75000.5\n",
                "faq_url" to "abc", "lanritor_invite" to "not-a-boolean"),
        ).build()
        // The file name is built from the app id, matching the name the test expects remote config
        // to read its fetched values from.
        val stored = ConfigStorageClient.getInstance(TestKit.app, "frc_${appId}_firebase_fetch.json")
        // Runs the cache's work inline; the code still waits for the task to finish before going
        // on.
        val put = ConfigCacheClient.getInstance({ it.run() }, stored).put(fetched)
        awaitUntil { put.isComplete }
        // The last fetch is marked 300,000 ms (300 s) ago, which is inside the 720 s interval, so
        // a fetch is answered from these stored values.
        TestKit.app.getSharedPreferences("frc_${appId}_firebase_settings", 0).edit()
            .putLong("last_fetch_time_in_millis", System.currentTimeMillis() - 300_000).commit()

        val config = (TestKit.app as ConfigComponent).remoteConfig()
        awaitUntil { config.getString("customer_care_email", "none") == "help@fetched.example" }
        // " 75000.5\n" still parses to 75000.5 despite the surrounding whitespace.
        assertEquals(75000.5, config.getDouble("minimum_withdrawal", 1.0), 0.0)
        // unreadable values give the caller's own fallback
        assertEquals(2.0, config.getDouble("faq_url", 2.0), 0.0)
        // "not-a-boolean" cannot be read as a boolean, so the caller's true is returned.
        assertTrue(config.getBoolean("lanritor_invite", true))
    }
}
