/*
 * Builds intents for navigation: typed keys are looked up by their exact class in an injected map
 * of resolver providers, while web, URL and partner-app intents are built directly.
 */
package app.navigation.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.key.IntentKey
import app.common.support.ShareUtils
import app.navigation.key.IntentResolver
import javax.inject.Provider

/**
 * Resolves [IntentKey]s to intents through the injected resolvers and builds web and browser intents.
 */
class IntentNavigator(
    val intentResolverMap: Map<Class<out IntentKey>, @JvmSuppressWildcards Provider<IntentResolver<IntentKey>>>
) {
    fun createIntent(context: Context, intentKey: IntentKey): Intent {
        // Lookup uses the runtime class, so each key subclass needs its own map entry; a missing
        // entry and a resolver returning null both end in the exception.
        val keyClass = intentKey.javaClass
        return intentResolverMap[keyClass]?.get()?.resolve(context, intentKey)
            ?: throw IllegalStateException("Cannot resolve intent key $intentKey")
    }

    fun createWebIntent(context: Context, title: String, url: String): Intent {
        // Implicit action limited to this app's package, so only an activity here that declares
        // this action can receive it.
        return Intent(WEB_ACTIVITY_IMPLICIT_INTENT).apply {
            action = WEB_ACTIVITY_IMPLICIT_INTENT
            setPackage(context.packageName)
            putExtra("INTENT_WEB_TITLE", title)
            putExtra("INTENT_WEB_URL", url)
        }
    }

    fun openUrl(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // Throws ActivityNotFoundException if nothing can view the URL.
        context.startActivity(intent)
    }

    /**
     * Opens the partner app through its gojek:// scheme, or its store listing when it is not
     * installed.
     */
    fun startGojek(activity: Activity) {
        ShareUtils.launchOrOpenStore(activity, Intent(Intent.ACTION_VIEW, Uri.parse("gojek://")), GOJEK_PACKAGE, null)
    }

    companion object {
        const val WEB_ACTIVITY_IMPLICIT_INTENT = "WEB_ACTIVITY_IMPLICIT_INTENT"
        const val GOJEK_PACKAGE = "com.gojek.app"
    }
}
