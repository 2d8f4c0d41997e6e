package modolabs.kurogo.application

import android.app.Application

class KurogoApplication : Application() {
    /**
     * Whether the app is in the foreground; MainActivity sets it on resume and pause.
     */
    var appState = false

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: KurogoApplication
    }
}
