/*
 * Wraps the activity provider's suspending getActivity call as a suspend function value.
 */
package app.entrypoint

import app.activity.ActivityProvider

internal class GetActivityRef3(private val provider: ActivityProvider) : suspend () -> Any? {
    override suspend fun invoke() = provider.getActivity()
}
