/*
 * Hosts one WebView and connects it to the dependency hub. Launch URLs from the settings become
 * pushed requests. Each request the pipeline shows is run through the hub's web-content coroutine.
 * Each non-null active entry is loaded into the WebView with its own base URL, MIME type and
 * charset. All of this runs in the hub's scope, which onDestroy cancels.
 */
package app.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import app.content.ContentRequest
import app.display.ContentDisplay
import app.entrypoint.EntryPointDependenciesImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import modolabs.kurogo.application.KurogoApplication

/**
 * Pushes each launch URL as content and shows each loaded page in its WebView.
 */
class MainActivity : Activity(), ContentDisplay {
    internal lateinit var hub: EntryPointDependenciesImpl
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        // The hub gets this activity as both its context and its display, so every request the
        // pipeline shows comes back to show() below. A missing extras bundle becomes an empty one.
        hub = EntryPointDependenciesImpl(this, intent.extras ?: Bundle(), this)
        hub.activityProvider().activity = this
        // Each launch URL the settings emit is pushed as a request. The collector lives only as
        // long as the hub's scope.
        hub.scope.launch { hub.settings().launchUrls.collect { hub.pushContent(ContentRequest(it.fullUrl)) } }
        hub.scope.launch {
            hub.viewModel().activeContent.filterNotNull().collect {
                // A null body is loaded as an empty string. The page's own URL is the base URL, so
                // relative links resolve against it.
                webView.loadDataWithBaseURL(it.data.url, it.data.data.orEmpty(), it.data.contentType, it.data.charset, null)
            }
        }
    }

    override fun show(request: ContentRequest) {
        hub.scope.launch { hub.webContentViewModel.run(request) }
    }

    override fun onResume() {
        super.onResume()
        KurogoApplication.instance.appState = true
    }

    override fun onPause() {
        // The foreground flag is cleared before super.onPause, mirroring onResume, which sets it
        // after super.
        KurogoApplication.instance.appState = false
        super.onPause()
    }

    override fun onDestroy() {
        // Cancelling first stops the collectors and any pending loads before the activity is torn
        // down.
        hub.scope.cancel()
        super.onDestroy()
    }
}
