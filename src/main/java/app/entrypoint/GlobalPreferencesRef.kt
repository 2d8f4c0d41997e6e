/*
 * A singleton function value that returns PreferencesHelper's global preferences each time it is
 * invoked.
 */
package app.entrypoint

import android.content.SharedPreferences
import app.preferences.PreferencesHelper

internal object GlobalPreferencesRef : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = PreferencesHelper.getGlobalPreferences()
}
