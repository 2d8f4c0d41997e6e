/*
 * Builds a JavaScriptBridge from the caller's scope and callback, and adds the owner's bridgeFlag
 * and an activity lookup.
 */
package app.entrypoint

import app.javascript.JavaScriptBridge
import kotlinx.coroutines.CoroutineScope

internal class JavaScriptBridgeFactory(private val owner: EntryPointDependenciesImpl) : (CoroutineScope, (Any?) -> Unit) -> JavaScriptBridge {
    /**
     * Each call creates a new bridge and a new GetActivityRef3 over the owner's current activity
     * provider.
     */
    override fun invoke(scope: CoroutineScope, callback: (Any?) -> Unit): JavaScriptBridge = JavaScriptBridge(scope, owner.bridgeFlag, callback, GetActivityRef3(owner.activityProvider()))
}
