package app.update.ui

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Play Store stands aside: the factory hands out Play Core's own FakeAppUpdateManager, which the test steers
 * (update available, user accepts/rejects, download completes, ...).
 */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        /** Applied to each new manager before the app sees it (what Play would know about the store). */
        var prepare: (FakeAppUpdateManager) -> Unit = {}
        var last: FakeAppUpdateManager? = null

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).also { prepare(it); last = it }
    }
}
