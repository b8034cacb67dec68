package com.nordetia.browser

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.nordetia.browser.landing.LandingPage

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The button's title goes to the action bar.
        title = intent.getStringExtra(LandingPage.WEB_TITLE)

        val webView = findViewById<WebView>(R.id.wv_browser)
        // The client keeps the site's own links inside this screen instead of an outside browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(intent.getStringExtra(LandingPage.WEB_LINK))
    }
}
