/*
 * Checks the in-app web screen from intent to close. After sign-in, the web intent that
 * IntentNavigator builds resolves to WebViewActivity. That activity shows the given title in its
 * nav bar and loads the URL with the stored access token added as a token query parameter. The
 * test then calls the installed WebViewClient directly. Store, outside-site and intent: links are
 * passed to other activities, while a link on the page's own host stays in the WebView. Finally,
 * the nav bar's back view finishes the activity.
 */
package com.valmelin.android.common.activity

import app.common.PreferenceKeys
import app.navigation.intent.IntentNavigator
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class WebViewActivityTest {

    @Test
    fun webScreenLoadsThePageWithTheTokenSendsOutsideLinksOutAndCloses() {
        TestKit.signIn()
        // Read after signIn so that the expected URL uses the token that sign-in stored.
        val access = TestKit.stored(PreferenceKeys.accessTokenKey)
        // The implicit intent the app builds for its own pages resolves to this screen.
        val intent = IntentNavigator(emptyMap()).createWebIntent(TestKit.app, "FAQ", "https://dashboard.example/faq/?lang=en")
        assertEquals(WebViewActivity::class.java.name, TestKit.app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        assertTrue(TestKit.visibleTexts(web.binding.navBar).contains("FAQ"))
        awaitUntil { shadowOf(web.webView).lastLoadedUrl != null }
        // The page URL already has a query (?lang=en), so the token is added after an & and the
        // existing parameter is kept.
        assertEquals("https://dashboard.example/faq/?lang=en&token=$access", shadowOf(web.webView).lastLoadedUrl)

        // Store and outside links leave the app; others load in the page.
        val client = shadowOf(web.webView).webViewClient
        // A true result means the client handled the URL itself; each handled link is then checked
        // through the data of the next started activity.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "market://details?id=com.gojek.app"))
        assertEquals("market://details?id=com.gojek.app", shadowOf(web).nextStartedActivity.dataString)
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "https://www.example.org/news"))
        assertEquals("https://www.example.org/news", shadowOf(web).nextStartedActivity.dataString)
        // The intent: URI is parsed rather than forwarded raw, so the started activity carries its
        // own scheme URL and the package named inside it.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
        val app = shadowOf(web).nextStartedActivity
        assertEquals("zxing://scan/" to "com.example.scanner", app.dataString to app.`package`)
        // A false result lets the WebView load the link itself; the link is on the page's host
        // even though it uses http rather than https.
        assertFalse(client.shouldOverrideUrlLoading(web.webView, "http://dashboard.example/faq/answer-2"))

        web.binding.navBar.navigationBackView.performClick()
        assertTrue(web.isFinishing)
    }
}
