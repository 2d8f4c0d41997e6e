package app.entrypoint

import app.javascript.JavaScriptBridge
import kotlinx.coroutines.CoroutineScope

internal class JavaScriptBridgeFactory(private val owner: EntryPointDependenciesImpl) : (CoroutineScope, (Any?) -> Unit) -> JavaScriptBridge {
    /**
     * Each bridge gets a new activity getter over the owner's provider, fetched per call.
     */
    override fun invoke(p1: CoroutineScope, p2: (Any?) -> Unit): JavaScriptBridge = JavaScriptBridge(p1, owner.bridgeFlag, p2, GetActivityRef3(owner.activityProvider()))
}
