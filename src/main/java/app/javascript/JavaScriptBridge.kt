/*
 * Holds a bridge's scope, shared flag, callback and suspend activity lookup; it has no behaviour
 * of its own.
 */
package app.javascript

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

class JavaScriptBridge(
    val scope: CoroutineScope,
    val flag: AtomicBoolean,
    val callback: (Any?) -> Unit,
    val getActivity: suspend () -> Any?
)
