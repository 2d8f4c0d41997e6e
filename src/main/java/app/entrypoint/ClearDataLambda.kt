/*
 * Resets the app's stored and visible state: it clears preferences and tracking, removes the saved
 * URLs, republishes the launch URL, resets view state, then signals clearEvents.
 */
package app.entrypoint

import app.settings.LocationSwitch
import app.preferences.PreferencesHelper
import app.tracking.Tracker
import kotlinx.coroutines.launch
import modolabs.kurogo.application.KurogoApplication

internal class ClearDataLambda(private val owner: EntryPointDependenciesImpl) : () -> Unit {
    override fun invoke() {
        PreferencesHelper.clear()
        Tracker.clear(KurogoApplication.instance)
        owner.tracker().reset()

        owner.settings().apply {
            // putString with a null value removes the key, and both removals run before the launch
            // URL is resolved below.
            prefs.edit().putString("KurogoURL", null).apply()
            prefs.edit().putString("launch_url", null).apply()
            launchUrlFlow.tryEmit(LocationSwitch(resolveLaunchUrl(), resolveLaunchUrl()))
        }
        owner.viewModel().apply { contentState.value = null; loginState.value = true }
        // The emission is launched on the owner's scope, so invoke does not wait for clearEvents
        // to be emitted.
        owner.scope.launch { ClearApplicationDataCoroutine(owner).run() }
    }
}
