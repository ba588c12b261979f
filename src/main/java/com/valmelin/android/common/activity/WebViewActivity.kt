/*
 * Shows a web page in a full-screen WebView, taking the page title and address from the intent
 * extras. onCreate stores the address in url and puts the title on the nav bar, empty when the
 * extra is absent. It then enables JavaScript and DOM storage and connects a page client and a
 * progress client to the same progress bar. Loading is left to a coroutine helper given this
 * activity, which is started only after webView and url are set.
 */
package com.valmelin.android.common.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.common.support.LoadingWebViewClient
import app.common.support.PreferencesHolder
import app.common.support.WebProgressClient
import app.ui.binding4.ScreenViewBinding
import app.update.ui.CloseClickListener
import app.update.ui.SetupWebViewCoroutine
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows a web page of the app's own site, opened through IntentNavigator.createWebIntent (action
 * WEB_ACTIVITY_IMPLICIT_INTENT with the title and URL extras). The access token is appended to the
 * URL before it loads.
 */
class WebViewActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var preferencesHolder: PreferencesHolder

    lateinit var binding: ScreenViewBinding
    lateinit var webView: WebView
    /**
     * Null when the intent has no INTENT_WEB_URL extra.
     */
    var url: String? = null

    override fun androidInjector(): AndroidInjector<Any> = activityInjector

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        url = intent.getStringExtra(INTENT_WEB_URL)
        binding.navBar.apply {
            setTitle(intent.getStringExtra(INTENT_WEB_TITLE).orEmpty())
            showNavigationIcon()
            // The close action is built from this activity on every tap of the navigation icon.
            setNavigationClickListener { CloseClickListener(this@WebViewActivity).onClick(this) }
        }
        webView = binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = LoadingWebViewClient(binding.progressBar)
            webChromeClient = WebProgressClient(lifecycle, binding.progressBar)
        }
        // lifecycleScope cancels this work when the activity is destroyed.
        lifecycleScope.launch { SetupWebViewCoroutine(this@WebViewActivity).setupWebView() }
    }

    companion object {
        const val INTENT_WEB_TITLE = "INTENT_WEB_TITLE"
        const val INTENT_WEB_URL = "INTENT_WEB_URL"
    }
}
