/*
 * Reports whether location is on: from API 28 via LocationManager.isLocationEnabled, earlier by
 * checking enabled providers include GPS or network.
 */
package app.util

import android.location.LocationManager
import android.os.Build

object LocationEnabledChecker {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isLocationServiceEnabled(manager: LocationManager): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.isLocationEnabled
        } else {
            manager.getProviders(true).run { LocationManager.GPS_PROVIDER in this || LocationManager.NETWORK_PROVIDER in this }
        }
    }
}
