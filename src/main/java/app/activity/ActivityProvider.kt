package app.activity

import android.app.Activity

class ActivityProvider {
    /**
     * The registered activity; null until one registers.
     */
    var activity: Activity? = null

    suspend fun getActivity() = activity
}
