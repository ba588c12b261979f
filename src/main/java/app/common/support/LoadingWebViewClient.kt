/*
 * Drives a WebView's loading indicator and routes some links out of the page. The indicator shows
 * when a page starts and hides when it finishes or hits an error. shouldOverrideUrlLoading sends
 * matching URLs to another activity and lets the WebView load the rest. An SSL error cancels the
 * load.
 */
package app.common.support

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obvaria.asphalt.aloha.indicator.AlohaProgressBar
import timber.log.Timber
import java.net.URISyntaxException

class LoadingWebViewClient(private val loadingIndicator: AlohaProgressBar?) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadingIndicator?.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingIndicator?.visibility = View.VISIBLE
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request != null) {
            return shouldOverrideUrlLoading(view, request.url.toString())
        }
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) {
            return false
        }
        Timber.d("url = $url")
        // Play Store, https, onelink, intent:// and gojek:// URLs are handed to an ACTION_VIEW intent
        val intent: Intent
        return try {
            // The onelink test matches anywhere in the URL, while the others match only as
            // prefixes; every https URL leaves the WebView.
            if (url.startsWith("market://details?id=") || url.startsWith("https://") || url.contains(
                    "onelink"
                ) || url.startsWith("intent://") || url.startsWith("gojek://")
            ) {
                // An intent:// URL carries its own intent. Like any page link, it may open only a
                // browsable activity, not a component that it names.
                intent = if (url.startsWith("intent://")) {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                    }
                } else {
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                }
                // The override is reported as handled even when view or its context is null and
                // nothing gets started.
                view?.context?.startActivity(intent)
                view?.reload()
                return true
            } else {
                // Otherwise let the WebView load it
                false
            }
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: URISyntaxException) {
            false
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        handler?.cancel()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // A load error hides the indicator just as a finished page does.
        loadingIndicator?.visibility = View.GONE
    }
}
