/*
 * Starts MainActivity under Robolectric with a link and a title in its intent extras, under the
 * same keys LandingPage uses. It then checks that the WebView was given that link, that JavaScript
 * is on, and that the title reached the action bar.
 */
package com.nordetia.browser

import android.content.Intent
import android.webkit.WebView

import com.nordetia.browser.landing.LandingPage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun loadsLinkAndShowsTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(LandingPage.WEB_LINK, "https://www.xe.com/")
            .putExtra(LandingPage.WEB_TITLE, "Currency")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.wv_browser)
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so this checks that
        // record rather than any loaded page.
        assertEquals("https://www.xe.com/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        // The `!!` expects the activity's theme to supply a support action bar.
        assertEquals("Currency", activity.supportActionBar!!.title)
    }
}
