/*
 * Prepares the WebView of a WebViewActivity by rewriting its url with an access token from its
 * preferences, logging it, then loading it.
 */
package app.update.ui

import app.common.appendAccessToken
import com.valmelin.android.common.activity.WebViewActivity
import timber.log.Timber

/**
 * Coroutine for setting up the web view
 */
class SetupWebViewCoroutine(private val webViewActivity: WebViewActivity) {

    suspend fun setupWebView() {
        // A null url stays null, so nothing is loaded.
        webViewActivity.url?.let {
            webViewActivity.url = appendAccessToken(it, webViewActivity.preferencesHolder)
        }

        Timber.d("Loading URL - ${webViewActivity.url}")
        webViewActivity.url?.let {
            webViewActivity.webView.loadUrl(it)
        }
    }
}
