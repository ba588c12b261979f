package com.valmelin.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.PreferenceKeys
import app.common.support.PreferencesHolder
import app.di.component.AppComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInBackend
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** Shared helpers for tests that run the app against the backend stand-in (see AppTestRunner). */
object TestKit {
    val backend: StandInBackend get() = StandInBackend.current!!

    val app: ValmeLin get() = RuntimeEnvironment.getApplication() as ValmeLin

    val component: AppComponent
        get() = ValmeLin::class.java.getDeclaredField("appComponent")
            .apply { isAccessible = true }.get(app) as AppComponent

    val preferences: PreferencesHolder get() = component.preferencesHolderProvider.get()

    /**
     * The value stored under [key] in the app's preferences (null when none is). Read from the store itself rather
     * than through PreferencesHolder.getData, which also answers null when the store cannot be read.
     */
    fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { preferences.dataStore.data.first()[key] }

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

    /**
     * Remote config serves these values (as if fetched): set as its defaults once its XML defaults are in, so they
     * are not replaced by those.
     */
    fun remoteDefaults(vararg pairs: Pair<String, Any>) {
        remoteConfigReady()
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*pairs))
        awaitUntil { task.isComplete }
        check(task.isSuccessful) { "remote config defaults not set: ${task.exception}" }
        pairs.forEach { (key, value) ->
            val served = FirebaseRemoteConfig.getInstance().getString(key)
            check(served == value.toString()) { "remote config serves $key = $served, not $value" }
        }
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

    /** Like awaitUntil, moving the main looper's clock on in small steps as it waits (animations, delayed posts). */
    fun awaitAdvancing(timeoutMs: Long = 15000, condition: () -> Boolean) =
        awaitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /**
     * Runs [block] while the stand-in holds every request (so a first load is seen in progress), then lets them
     * through.
     */
    fun <T> whileServerWaits(block: () -> T): T {
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        thread { backend.read { held.countDown(); release.await() } }
        held.await()
        try {
            return block()
        } finally {
            release.countDown()
        }
    }

    /** What the swipe gesture does to [swipe]: the spinner shows and the layout's refresh listener runs. */
    fun pullToRefresh(swipe: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener
        swipe.isRefreshing = true
        listener.onRefresh()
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

    /**
     * The first view under [root] (itself included, in layout order) that [match] accepts; with [shown] (the default)
     * only shown views are looked at.
     */
    fun findView(root: View, shown: Boolean = true, match: (View) -> Boolean): View? = when {
        shown && !root.isShown -> null
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findView(root.getChildAt(it), shown, match) }
        else -> null
    }

    /** The text view under [root] showing exactly [text] (with [shown], a shown one), or null. */
    fun viewWithText(root: View, text: String, shown: Boolean = true): TextView? =
        findView(root, shown) { it is TextView && it.text?.toString() == text } as TextView?

    /** The shown text view under [root] showing exactly [text]; fails, telling what is shown, when there is none. */
    fun shownText(root: View, text: String): TextView =
        checkNotNull(viewWithText(root, text)) { "no visible \"$text\" in ${visibleTexts(root)}" }

    /** Clicks [view], which must be shown and enabled, and runs what the click posted. */
    fun click(view: View) {
        assertTrue("${view.javaClass.simpleName} is not clickable", view.isShown && view.isEnabled)
        view.performClick()
        awaitUntil { true }
    }

    /**
     * Clicks the view that handles clicks on the shown text [text]: the text view itself or its nearest ancestor that
     * [handles] clicks (by default, that has a click listener).
     */
    fun clickText(root: View, text: String, handles: (View) -> Boolean = { it.hasOnClickListeners() }) {
        var v: View = shownText(root, text)
        while (!handles(v)) v = v.parent as? View ?: error("nothing handles clicks on \"$text\"")
        click(v)
    }
}
