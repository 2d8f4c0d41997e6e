package app.token

import app.preferences.PreferencesHelper

class TokenProvider {
    /**
     * The session token kept in the global preferences; null when there is none.
     */
    suspend fun getToken(): String? = PreferencesHelper.getGlobalPreferences().getString("token", null)
}
