/*
 * Screen that shows a web page in a WebView, with the URL and a color taken from the launching
 * intent's extras. A missing or empty URL shows a toast and closes the screen. Otherwise
 * JavaScript and DOM storage are turned on and PageLoadClient hides the progress bar once loading
 * finishes and decides which navigations it handles itself.
 */
package com.zalnerix.common.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.base.BaseScaledActivity
import com.proyecto.sportclub.custom.R
import app.databinding2.ProgressWebViewBinding

class WebViewActivity : BaseScaledActivity() {

    private lateinit var binding: ProgressWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressWebViewBinding.inflate(layoutInflater).apply {
            // When the intent has no color extra, the corporate color resource is used.
            loadingState =
                intent.getIntExtra("CUSTOM_COLOR", ContextCompat.getColor(this@WebViewActivity, R.color.corporate_color))
        }
        setContentView(binding.root)

        with(binding) {
            // The second toolbar image works as the close button.
            toolbar.toolbarBinding.imageSecond.setOnClickListener { finish() }
            progressBar.visibility = View.VISIBLE
            // A missing extra becomes an empty string, so both cases take the toast branch.
            val pageUrl: String = intent.getStringExtra("URL_CUSTOM") ?: ""
            when {
                pageUrl.isEmpty() -> {
                    Toast.makeText(
                        this@WebViewActivity,
                        R.string.txt_url_browser_not_found,
                        Toast.LENGTH_SHORT
                    ).show()
                    this@WebViewActivity.finish()
                }
                else -> {
                    webView.settings.javaScriptEnabled = true
                    webView.settings.domStorageEnabled = true
                    // Set before loadUrl so that this first load already hides the progress bar
                    // when it finishes.
                    webView.webViewClient = PageLoadClient(progressBar)
                    webView.loadUrl(pageUrl)
                }
            }
        }
    }

    class PageLoadClient(progressBar: ProgressBar) : WebViewClient() {

        private val progressBar: View = progressBar

        override fun onPageFinished(view: WebView, url: String) {
            progressBar.visibility = View.GONE
        }

        /**
         * Returning true means the client has consumed the navigation, and returning false lets
         * the WebView load the URL itself. The two listed hosts are matched exactly, so a host
         * without the www prefix falls through to the later branches.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return when {
                "www.payments.example" == Uri.parse(url).host -> {
                    view.loadUrl(url)
                    true
                }
                "www.marketplace.example" == Uri.parse(url).host -> {
                    view.loadUrl(url)
                    true
                }
                url.startsWith("intent://") -> {
                    val parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    if (parsedIntent != null) {
                        val fallbackUrl = parsedIntent.getStringExtra("browser_fallback_url")
                        if (fallbackUrl != null && isWebScheme(fallbackUrl)) {
                            view.loadUrl(fallbackUrl)
                            return true
                        }
                    }
                    false
                }
                else -> false
            }
        }

        private fun isWebScheme(url: String): Boolean {
            // The scheme is lowercased, so HTTPS matches, while a string with no scheme gives null
            // and fails.
            val scheme = Uri.parse(url).scheme?.lowercase()
            return scheme == "http" || scheme == "https"
        }
    }
}
