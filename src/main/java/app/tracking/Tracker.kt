package app.tracking

import android.content.Context
import java.util.UUID

/**
 * Keeps the session id in the tracker's own preferences file.
 */
class Tracker(private val context: Context) {
    /**
     * Starts a new session.
     */
    fun reset() {
        preferences(context).edit().putString("session_id", UUID.randomUUID().toString()).apply()
    }

    companion object {
        private fun preferences(context: Context) = context.getSharedPreferences("tracker", Context.MODE_PRIVATE)

        fun clear(context: Context) {
            preferences(context).edit().clear().apply()
        }
    }
}
