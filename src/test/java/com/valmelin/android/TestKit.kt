package com.valmelin.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.PreferenceKeys
import app.common.support.PreferencesHolder
import app.di.component.AppComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInBackend

/** Shared helpers for tests that run the app against the backend stand-in (see AppTestRunner). */
object TestKit {
    val backend: StandInBackend get() = StandInBackend.current!!

    val app: ValmeLin get() = RuntimeEnvironment.getApplication() as ValmeLin

    val component: AppComponent
        get() = ValmeLin::class.java.getDeclaredField("appComponent")
            .apply { isAccessible = true }.get(app) as AppComponent

    val preferences: PreferencesHolder get() = component.preferencesHolderProvider.get()

    /** Stores a token pair the stand-in issued for this registered phone, as a finished sign-in does. */
    fun signIn(phone: String = "6281234567890") {
        val (access, refresh) = backend.issueTokens(phone)
        runBlocking {
            preferences.storeValue(PreferenceKeys.accessTokenKey, access)
            preferences.storeValue(PreferenceKeys.refreshTokenKey, refresh)
        }
        remoteConfigReady()
    }

    /**
     * Remote config has stored its XML defaults, as in an app that has run before. (On a first start they are written
     * asynchronously, and a screen that reads a key before that gets its caller's fallback.)
     */
    fun remoteConfigReady() {
        (app as ConfigComponent).remoteConfig()
        awaitUntil { FirebaseRemoteConfig.getInstance().getKeysByPrefix("").isNotEmpty() }
    }

    /** Runs the main looper until [condition] holds, letting background work (network, IO) finish meanwhile. */
    fun awaitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** The activity that [from] started last, built and resumed. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "started ${intent?.component} instead of ${type.name}" }
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts of the visible text views under [view], in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
