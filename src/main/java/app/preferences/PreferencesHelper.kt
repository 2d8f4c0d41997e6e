/*
 * Reaches the private "global" preferences through the application instance, so it needs that
 * instance to be set first. clear removes every key and writes in the background via apply.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import modolabs.kurogo.application.KurogoApplication

object PreferencesHelper {
    fun getGlobalPreferences(): SharedPreferences =
        KurogoApplication.instance.getSharedPreferences("global", Context.MODE_PRIVATE)

    fun clear() {
        getGlobalPreferences().edit().clear().apply()
    }
}
