package app.entrypoint

import app.login.LoginEvent

internal class LoginUrlLambda(private val owner: EntryPointDependenciesImpl) : (String, String?) -> Unit {
    /**
     * Replaces any earlier event; the second string may be null.
     */
    override fun invoke(p1: String, p2: String?) { owner.loginEvents.value = LoginEvent(p1, p2) }
}
