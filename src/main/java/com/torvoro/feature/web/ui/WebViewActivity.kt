package com.torvoro.feature.web.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.torvoro.feature.web.databinding.ActivityWebViewBinding
import timber.log.Timber

class WebViewActivity : AppCompatActivity() {

    companion object {
        const val ACTION_OPEN_WEB = "ACTION_OPEN_WEB"
        const val ACTION_CLOSE_WEB = "ACTION_CLOSE_WEB"
        const val EXTRA_URL = "EXTRA_URL"
    }

    lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intents with any other action leave the activity with no content view.
        when (intent.action) {
            ACTION_OPEN_WEB -> {
                binding = ActivityWebViewBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.webView.run {
                    webViewClient = WebViewClient()
                    settings.apply {
                        // File URL access is disabled, while JavaScript stays on.
                        allowFileAccessFromFileURLs = false
                        allowFileAccess = false
                        allowUniversalAccessFromFileURLs = false
                        javaScriptCanOpenWindowsAutomatically = false
                        javaScriptEnabled = true
                    }
                }

                // On recreation the page comes back through onRestoreInstanceState rather than a
                // fresh load.
                if (savedInstanceState == null) {
                    val url = intent.getStringExtra(EXTRA_URL)
                    if (url != null) {
                        loadHttpsUrl(url)
                    } else {
                        // An open request without a URL closes the activity instead of showing a
                        // blank page.
                        finish()
                    }
                }
            }
            ACTION_CLOSE_WEB -> finish()
        }
    }

    /**
     * Handles a later open or close intent delivered to this existing instance, reusing its
     * WebView.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        when (intent.action) {
            ACTION_OPEN_WEB -> {
                val url = intent.getStringExtra(EXTRA_URL)
                if (url != null) {
                    loadHttpsUrl(url)
                } else {
                    finish()
                }
            }
            ACTION_CLOSE_WEB -> finish()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    private fun loadHttpsUrl(url: String) {
        val uri = Uri.parse(url)
        // A scheme not starting with "https", such as "http", closes the activity. A URI with no
        // scheme passes this check, because the comparison is null.
        if (uri.scheme?.startsWith("https") == false) {
            finish()
            Timber.d("Tried to launch invalid URL.")
            return
        }

        // Always load over https, also when the URL has no scheme
        val secureUri = uri.buildUpon().scheme("https").build()
        binding.webView.loadUrl(secureUri.toString())
    }
}
