package app.settings

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import x8.d0_2
import x8.f_2
import x8.g_2

/**
 * Adapts the call callback to a coroutine: the continuation is resumed with the response or with
 * the IOException.
 */
class CallContinuationCallback(
    val continuation: CancellableContinuation<d0_2>
) : g_2 {
    override fun b(call: f_2, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun a(call: f_2, response: d0_2) {
        continuation.resume(response)
    }
}
