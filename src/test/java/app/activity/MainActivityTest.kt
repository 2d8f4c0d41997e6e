/*
 * Runs MainActivity under Robolectric against a MockWebServer whose path picks the reply.
 * "/missing" returns 404, "/logo.png" returns an image, and any other path returns HTML whose body
 * names the path. Tests start the activity with a server URL as the KurogoURL extra, drive the
 * hub's members, then poll until the expected page reaches the view model's state. The hub's scope
 * runs on the main dispatcher, so nothing it launches moves unless the main looper is idled, which
 * is why every wait goes through waitFor.
 */
package app.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import app.content.ContentRequest
import app.display.ContentDisplay
import app.entrypoint.EntryPointDependenciesImpl
import app.kgourl.KgoUrl
import app.login.LoginEvent
import app.preferences.PreferencesHelper
import app.settings.LaunchUrlStore
import app.settings.LocationSwitch
import app.settings.LocationSwitchState
import app.settings.MenuLink
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // The body echoes the path, so "/home" returns "page /home" and a test can tell which
            // load landed last.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/missing" -> MockResponse().setResponseCode(404)
                "/logo.png" -> MockResponse().setHeader("Content-Type", "image/png").setBody("png")
                else -> MockResponse().setHeader("Content-Type", "text/html; charset=ISO-8859-1").setBody("page ${request.path}")
            }
        }
    }
    private val context = RuntimeEnvironment.getApplication()
    private fun url(path: String) = server.url(path).toString()

    @After
    fun stop() = server.shutdown()

    /**
     * setup() drives the activity through create and resume, so onCreate's collectors are running
     * and the foreground flag is true.
     */
    private fun start(path: String = "/home"): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("KurogoURL", url(path))).setup()

    /**
     * Polls for up to five seconds. Each round idles the main looper so main-dispatcher coroutines
     * can run, and the sleep gives the network threads time.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Starts the block in the hub's scope and waits with waitFor. By the time runBlocking runs,
     * the result is complete, so it returns at once instead of blocking the thread the main
     * dispatcher needs.
     */
    private fun <T> EntryPointDependenciesImpl.await(block: suspend () -> T): T {
        val result = scope.async { block() }
        waitFor { result.isCompleted }
        return runBlocking { result.await() }
    }

    /**
     * The current body, or null at any missing step.
     */
    private fun EntryPointDependenciesImpl.page() = viewModel().contentState.value?.entry?.data?.data

    /**
     * Defaults shown to path. It differs only when a stored URL is expected to win over the launch
     * URL.
     */
    private fun loaded(path: String = "/home", shown: String = path) =
        start(path).get().hub.also { hub -> waitFor { hub.page() == "page $shown" } }

    @Test
    fun launchUrlPageShowsInWebView() {
        val activity = start().get()
        val web = shadowOf(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView)
        // Waits for the WebView's first load, then expects the page URL as the base, the full
        // Content-Type header as the MIME type and its charset as the encoding.
        waitFor { web.lastLoadDataWithBaseURL != null }
        web.lastLoadDataWithBaseURL.run {
            assertEquals(url("/home"), baseUrl)
            assertEquals("page /home", data)
            assertEquals("text/html; charset=ISO-8859-1", mimeType)
            assertEquals("ISO-8859-1", encoding)
        }
    }

    @Test
    fun storedUrlWinsOnSecondRunWithSameLaunchUrl() {
        // commit writes synchronously, so the stored URL is on disk before the second activity
        // reads it.
        loaded("/first").settings().prefs.edit().putString("KurogoURL", url("/stored")).commit()
        // The same launch URL as before is expected to yield the stored page instead.
        loaded("/first", shown = "/stored")
    }

    @Test
    fun launchUrlStoreRule() {
        // A separate "rule" file, so these writes never reach the hub's own preferences.
        val prefs = context.getSharedPreferences("rule", 0)
        fun resolved(url: String) = LaunchUrlStore(Bundle().apply { putString("KurogoURL", url) }, prefs).locationSwitch.value.fullUrl
        // With nothing stored, the extra is expected to resolve to itself, the second time as
        // well.
        assertEquals("http://a/", resolved("http://a/"))
        assertEquals("http://a/", resolved("http://a/"))
        prefs.edit().putString("KurogoURL", "http://kept/").commit()
        assertEquals("http://kept/", resolved(" http://a/ "))
        assertEquals("http://b/", resolved("http://b/"))
    }

    @Test
    fun openUrlAndKgoUrlLoadTheirPages() {
        val hub = loaded()
        // openUrl loads straight through the loader, while openKgoUrlRef pushes. That is why the
        // app-link request is expected first in the pipeline.
        hub.openUrl(url("/opened"))
        waitFor { hub.page() == "page /opened" }
        hub.openKgoUrlRef(KgoUrl(url("/app-link")))
        waitFor { hub.page() == "page /app-link" }
        assertEquals(url("/app-link"), hub.contentStack().pipeline.requests.first().url)
    }

    @Test
    fun pushesFillThePipelineAndShowEachRequest() {
        val hub = loaded()
        val pipeline = hub.contentStack().pipeline
        // Trace: the pipeline starts as [home]. Pushing at index 1 gives [home, back] and sets the
        // back flag.
        hub.pushContentStack(1, ContentRequest(url("/back")))
        assertTrue(hub.contentStack().isBack)
        waitFor { hub.page() == "page /back" }
        // Trace: the push clears the back flag and is expected to put top first, giving [top,
        // home, back].
        hub.pushContent(ContentRequest(url("/top")))
        assertFalse(hub.contentStack().isBack)
        waitFor { hub.page() == "page /top" }
        // Trace: with three requests, 9 is clamped to 3, the end of the list, where the next
        // insert lands.
        hub.updateActiveIndex(9)
        assertEquals(3, pipeline.activeIndex)
        hub.addRequestToPipeline(ContentRequest(url("/end")))
        assertEquals(listOf("/top", "/home", "/back", "/end").map(::url), pipeline.requests.map { it.url })
        waitFor { hub.page() == "page /end" }
        // Showing without adding leaves the size at 4.
        hub.showContentRequest(ContentRequest(url("/shown")))
        waitFor { hub.page() == "page /shown" }
        assertEquals(4, pipeline.requests.size)
        // Each direct call builds a fresh stack, so its pipeline differs from the hub's lazy one.
        assertNotSame(pipeline, hub.createContentStack().pipeline)
    }

    @Test
    fun menuLinksRouteByIdLists() {
        val shown = mutableListOf<String>()
        val display = object : ContentDisplay {
            override fun show(request: ContentRequest) { shown += request.url }
        }
        // The hub is built without an activity, and the display only records URLs. Primary ids are
        // {p, both} and secondary ids are {s, both}.
        val hub = EntryPointDependenciesImpl(context, Bundle(), display, setOf("p", "both"), setOf("s", "both"))
        val requests = hub.contentStack().pipeline.requests
        // Trace: "s" is only secondary, so it is shown but never added to the pipeline.
        hub.menuLinkClick(MenuLink("s", "/s"))
        assertEquals(emptyList<Any>(), requests)
        // Trace: "both" is in both sets and is expected to be pushed as primary, which adds /p at
        // index 0 and shows it.
        hub.menuLinkClick(MenuLink("both", "/p"))
        hub.updateActiveIndex(1)
        // Trace: "other" is in neither set, so it goes through the default target and is inserted
        // at index 1, after /p.
        hub.menuLinkClick(MenuLink("other", "/d"))
        assertEquals(listOf("/p", "/d"), requests.map { it.url })
        assertEquals(listOf("/s", "/p", "/d"), shown)
    }

    @Test
    fun clearDataResetsStoresAndReloadsLaunchUrl() {
        val hub = loaded()
        val trackerPrefs = context.getSharedPreferences("tracker", 0)
        hub.tracker().reset()
        val session = trackerPrefs.getString("session_id", null)
        hub.globalPreferences().edit().putString("token", "t").commit()
        hub.settings().prefs.edit().putString("KurogoURL", url("/stored")).commit()
        val cleared = mutableListOf<Unit>()
        // UNDISPATCHED subscribes before clearData runs, so the event it emits is not lost.
        hub.scope.launch(start = CoroutineStart.UNDISPATCHED) { hub.clearEvents.collect { cleared += it } }
        hub.clearData()
        // After clearing, the token is expected gone, the tracker is expected to hold only a fresh
        // session id, and the settings are expected to hold neither URL key.
        assertNull(hub.await { hub.getToken() })
        assertNotEquals(session, trackerPrefs.getString("session_id", null))
        assertEquals(setOf("session_id"), trackerPrefs.all.keys)
        assertFalse(hub.settings().prefs.contains("KurogoURL") || hub.settings().prefs.contains("launch_url"))
        assertNull(hub.viewModel().contentState.value)
        assertTrue(hub.viewModel().loginState.value)
        // Two requests are expected: the first load and the reload of the launch page after
        // clearing.
        waitFor { cleared.size == 1 && hub.page() == "page /home" }
        assertEquals(2, server.requestCount)
    }

    @Test
    fun signOutReloadResetsOnlyWhenTheLoadSucceeds() {
        // The launch page returns 404, so the sign-out reload fails. loginState is expected to
        // stay false and the tracker file to stay empty.
        val failed = start("/missing").get().hub
        failed.await { failed.loadAppContentAfterSignOut.run() }
        assertFalse(failed.viewModel().loginState.value)
        assertTrue(context.getSharedPreferences("tracker", 0).all.isEmpty())
        // When the reload succeeds, loginState is expected true, the content state null and the
        // tracker to hold one key.
        val hub = loaded()
        hub.await { hub.loadAppContentAfterSignOut.run() }
        assertTrue(hub.viewModel().loginState.value)
        assertNull(hub.viewModel().contentState.value)
        assertEquals(1, context.getSharedPreferences("tracker", 0).all.size)
    }

    @Test
    fun failedLoadsReturnFalseAndKeepTheState() {
        val hub = loaded()
        val state = hub.viewModel().contentState.value
        // Starting and then shutting down a server yields a URL whose connection is refused.
        val closed = MockWebServer().apply { start(); shutdown() }
        // Three failures: a 404 reply, a refused connection, and an empty URL that does not parse.
        // The empty URL is not null, so the launch URL is not used in its place.
        for (request in listOf(ContentRequest(url("/missing")), ContentRequest(closed.url("/").toString()), ContentRequest(""))) {
            assertFalse(hub.await { hub.contentRequestCoroutine().invoke(request) })
        }
        // assertSame checks that no failed load wrote the state.
        assertSame(state, hub.viewModel().contentState.value)
    }

    @Test
    fun imageResponseShowsAsImgTag() {
        val hub = loaded()
        hub.openUrl(url("/logo.png"))
        // Waits on the content id, because the body of this reply does not read "page …".
        waitFor { hub.viewModel().contentState.value?.entry?.contentInfo?.id == url("/logo.png") }
        hub.viewModel().contentState.value!!.entry.data.run {
            // The image is expected to come back as an img tag, typed text/html in UTF-8.
            assertEquals("<img src=\"${url("/logo.png")}\" />", data)
            assertEquals("text/html" to "UTF-8", contentType to charset)
        }
    }

    @Test
    fun loginAndLocationSwitchEventsReachListeners() {
        val hub = loaded()
        // loginEvents is a StateFlow, so its latest value can be read without a collector.
        hub.loginUrl("http://login/", null)
        assertEquals(LoginEvent("http://login/", null), hub.loginEvents.value)
        val requests = mutableListOf<LocationSwitchState>()
        // Subscribes before the dialog emits, since the shared flow keeps no replay.
        hub.scope.launch(start = CoroutineStart.UNDISPATCHED) { hub.locationSwitchRequests.collect { requests += it } }
        val state = LocationSwitchState(LocationSwitch("http://b/", "http://b/full"))
        hub.locationSwitchDialog(state)
        waitFor { requests == listOf(state) }
    }

    @Test
    fun bridgesShareTheFlagAndFindTheActivity() {
        val controller = start()
        val hub = controller.get().hub
        // Two bridges from the factory are expected to share one flag.
        val first = hub.javaScriptBridgeFactory(hub.scope) {}
        assertSame(first.flag, hub.javaScriptBridgeFactory(hub.scope) {}.flag)
        // Both the bridge's lookup and the hub's getActivity are expected to return the running
        // activity.
        assertSame(controller.get(), hub.await { first.getActivity() })
        assertSame(controller.get(), hub.await { hub.getActivity() })
        // The flag is true after setup's resume and expected false after pause.
        assertEquals(true, hub.applicationState())
        controller.pause()
        assertEquals(false, hub.applicationState())
    }

    @Test
    fun servicesAndPreferencesComeFromTheContext() {
        val hub = loaded()
        // The HTTP cache is expected in the "http" directory with serviceConfig's size, 10 × 1024
        // × 1024 = 10,485,760 bytes.
        assertTrue(File(context.cacheDir, "http").exists())
        val client = hub.navigationService() as OkHttpClient
        assertEquals(File(context.cacheDir, "http"), client.cache!!.directory)
        assertEquals(hub.serviceConfig(), client.cache!!.maxSize())
        // The default preferences are expected to hold the launch URL under "launch_url".
        assertEquals(url("/home"), hub.defaultPreferences().getString("launch_url", null))
        PreferencesHelper.getGlobalPreferences().edit().putString("token", "secret").commit()
        // getToken is expected to read the "token" key from the global preferences.
        assertEquals("secret", hub.await { hub.getToken() })
    }

    @Test
    fun currentContentAndPageInfoFollowTheLoadedPage() {
        val hub = loaded()
        // The current content id is expected to be the loaded page's URL.
        assertEquals(url("/home"), hub.currentContentId())
        // The first pageInfo value carries the response headers, each a list of values.
        val headers = hub.await { hub.pageInfo.first() }!!.pageOptions.headers
        assertEquals(listOf("text/html; charset=ISO-8859-1"), headers["Content-Type"])
        assertEquals("page /home", hub.viewModel().activeContent.value!!.data.data)
    }
}
