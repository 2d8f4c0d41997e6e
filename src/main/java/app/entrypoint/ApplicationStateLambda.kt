/*
 * Reads the application's appState on every call and returns it as Any?.
 */
package app.entrypoint

import modolabs.kurogo.application.KurogoApplication

internal class ApplicationStateLambda(private val application: KurogoApplication) : () -> Any? {
    override fun invoke(): Any? = application.appState
}
