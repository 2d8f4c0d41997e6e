package app.settings

/**
 * The location a switch dialog offers.
 */
data class LocationSwitchState(val location: LocationSwitch)
