/*
 * Chooses the starting URL from intent extras and preferences, publishes it as a LocationSwitch on
 * a replaying flow, and records the launch URL for comparison next time.
 */
package app.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LaunchUrlStore(extras: Bundle, val prefs: SharedPreferences) {
    val launchUrl: String = extras.getString("KurogoURL").orEmpty().trim()
    /**
     * Both fields get the same resolved URL.
     */
    val locationSwitch: Lazy<LocationSwitch> = lazy { LocationSwitch(resolveLaunchUrl(), resolveLaunchUrl()) }
    val launchUrlFlow: MutableSharedFlow<LocationSwitch> =
        MutableSharedFlow<LocationSwitch>(replay = 1, extraBufferCapacity = Int.MAX_VALUE).apply {
            // Runs before init, so resolution compares against the previously stored launch_url;
            // the unbounded buffer keeps tryEmit from failing.
            tryEmit(locationSwitch.value)
        }
    val launchUrls = launchUrlFlow.asSharedFlow()

    init {
        prefs.edit(commit = false) {
            putString("launch_url", launchUrl)
        }
    }

    // When the launch URL matches the one stored last time, the stored KurogoURL takes precedence
    fun resolveLaunchUrl(): String {
        return launchUrl.takeIf { it != prefs.getString("launch_url", null)?.trim() } ?: prefs.getString("KurogoURL", null)?.trim() ?: launchUrl
    }
}
