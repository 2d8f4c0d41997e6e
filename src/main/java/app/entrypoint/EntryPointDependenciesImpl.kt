/*
 * Builds and holds the app's shared objects. It makes one main-thread scope, the event flows, the
 * settings store, the view model, the tracker and the activity provider, then the loader, the
 * pipeline and the callable refs and lambdas that other code invokes. Content flows from a push
 * into the stack's pipeline. The pipeline's show call goes to the display, then through the loader
 * into the view model's state. Fields initialize in declaration order, so a field passed to a
 * constructor here must be declared above it.
 */
package app.entrypoint

import android.content.Context
import android.os.Bundle
import app.activity.ActivityProvider
import app.content.ContentLoader
import app.content.ContentPipeline
import app.content.ContentRequest
import app.display.ContentDisplay
import app.kgourl.KgoUrl
import app.login.LoginEvent
import app.menu.MenuLinkHandler
import app.settings.LaunchUrlStore
import app.settings.LocationSwitchState
import app.token.TokenProvider
import app.tracking.Tracker
import app.web.WebContentViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import modolabs.kurogo.application.KurogoApplication

/**
 * The app's composition root: MainActivity creates it, and it hands on one instance of each
 * entry class. The scope is cancelled when the activity goes.
 */
internal class EntryPointDependenciesImpl(
    val context: Context,
    extras: Bundle,
    display: ContentDisplay,
    primaryMenuIds: Set<String> = emptySet(),
    secondaryMenuIds: Set<String> = emptySet()
) {
    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings. The Main dispatcher
     * lets collectors touch the WebView.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * It has no replay, so an emission with no active collector is lost; callers must subscribe
     * first.
     */
    val clearEvents = MutableSharedFlow<Unit>()
    val locationSwitchRequests = MutableSharedFlow<LocationSwitchState>()
    /**
     * Keeps only the latest login event, and stays null until the first one.
     */
    val loginEvents = MutableStateFlow<LoginEvent?>(null)
    /**
     * A single flag that every bridge from javaScriptBridgeFactory shares.
     */
    val bridgeFlag = AtomicBoolean(false)

    val defaultPreferences = DefaultPreferencesLambda(this)
    val globalPreferences = GlobalPreferencesRef
    private val settings = LaunchUrlStore(extras, defaultPreferences())
    private val viewModel = WebContentViewModel(scope)
    private val tracker = Tracker(context)
    private val activityProvider = ActivityProvider()

    val navigationService = NavigationServiceLambda(this)
    /**
     * The launch URL is passed as a function reference and read on each load of a null request.
     * Successful loads are written into the view model's contentState.
     */
    val contentSource = ContentLoader(scope, navigationService, settings::resolveLaunchUrl, viewModel.contentState)
    val showContentRequest = ShowContentRequestRef(display)
    val contentStackFactory = ContentPipeline.Factory { ContentPipeline(showContentRequest) }
    val createContentStack = CreateContentStackRef(this)
    /**
     * Built on first access through createContentStack. A later direct call to createContentStack
     * returns a separate stack, not this one.
     */
    private val contentStack by lazy(createContentStack)
    /**
     * Lazy, so the stack is not built until one of these refs is first used. Both refs bind the
     * same pipeline.
     */
    val addRequestToPipeline by lazy { AddRequestToPipelineRef(contentStack.pipeline) }
    val updateActiveIndex by lazy { UpdateActiveIndexRef(contentStack.pipeline) }
    val pushContent = PushContentLambda(this)
    val pushContentStack = PushContentStackLambda(this)
    val openUrl = OpenUrlRef(contentSource)
    val openKgoUrlRef = OpenKgoUrlRef(this)
    val menuLinkClick by lazy {
        // The handler's targets, in order, are primary to pushContent, secondary to
        // showContentRequest and default to addRequestToPipeline.
        MenuLinkClickRef(MenuLinkHandler(primaryMenuIds, secondaryMenuIds, pushContent, showContentRequest, addRequestToPipeline))
    }
    val webContentViewModel = WebContentViewModelCoroutine(this)
    val clearData = ClearDataLambda(this)
    val loadAppContentAfterSignOut = LoadAppContentAfterSignOutCoroutine(this)
    val loginUrl = LoginUrlLambda(this)
    val javaScriptBridgeFactory = JavaScriptBridgeFactory(this)
    val currentContentId = CurrentContentIdLambda(this)
    /**
     * Follows the active content and maps it to its ContentInfo, or to null when nothing is
     * loaded.
     */
    val pageInfo = MappedFlow(viewModel.activeContent.map { it?.contentInfo })
    val applicationState = ApplicationStateLambda(KurogoApplication.instance)
    val getToken = GetTokenRef(TokenProvider())
    val getActivity = GetActivityRef(activityProvider)

    fun settings() = settings
    fun viewModel() = viewModel
    fun tracker() = tracker
    fun activityProvider() = activityProvider
    fun contentStack() = contentStack

    /**
     * The HTTP cache's size in bytes.
     */
    fun serviceConfig() = 10L * 1024 * 1024

    /**
     * Hands out the loader's load function; a null request loads the launch URL.
     */
    fun contentRequestCoroutine(): suspend (ContentRequest?) -> Boolean = contentSource::load

    /**
     * Goes through pushContent, so the link's request also enters the pipeline.
     */
    fun openKgoUrl(url: KgoUrl) = pushContent(ContentRequest(url.url))

    /**
     * Runs the dialog coroutine in the hub's scope and returns its Job.
     */
    fun locationSwitchDialog(state: LocationSwitchState) = scope.launch { LocationSwitchDialogCoroutine(this@EntryPointDependenciesImpl, state).run() }
}
