package app

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import app.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric, its host here: launches MainActivity with the launch URL given
 * as -Durl, waits for the page and prints what the WebView was given. Its name keeps it out of the
 * plain test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val intent = Intent().putExtra("KurogoURL", System.getProperty("url"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView)
        val end = System.currentTimeMillis() + 30_000
        while (web.lastLoadDataWithBaseURL == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        web.lastLoadDataWithBaseURL?.run {
            println("base URL: $baseUrl\nMIME type: $mimeType\ncharset: $encoding\ndata:\n$data")
        } ?: println("No page was shown.")
    }
}
