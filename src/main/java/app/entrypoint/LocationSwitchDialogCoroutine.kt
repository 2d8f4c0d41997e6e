/*
 * Sends the given location switch state to the owner's locationSwitchRequests and suspends for as
 * long as emit suspends.
 */
package app.entrypoint

import app.settings.LocationSwitchState

internal class LocationSwitchDialogCoroutine(private val owner: EntryPointDependenciesImpl, private val request: LocationSwitchState) {
    suspend fun run() { owner.locationSwitchRequests.emit(request) }
}
