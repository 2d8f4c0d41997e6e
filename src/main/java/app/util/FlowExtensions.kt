package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withTimeoutOrNull

// The first collection is bounded by the timeout; onTimeout runs if it expires, then the flow is collected normally
suspend fun <T> Flow<T>.collectWithTimeoutOnFirst(
    timeoutDuration: Long?,
    action: suspend (T) -> Unit,
    onTimeout: suspend () -> Unit
) {
    // A null timeout skips the bounded pass and onTimeout entirely.
    if (timeoutDuration != null) {
        // The block returns Unit, so null means only a timeout; the duration is in milliseconds.
        withTimeoutOrNull(timeoutDuration) {
            this@collectWithTimeoutOnFirst.take(1).collect { action(it) }
        } ?: onTimeout()
    }
    collect { action(it) }
}
