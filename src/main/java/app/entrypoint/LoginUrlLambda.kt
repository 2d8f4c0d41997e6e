/*
 * Publishes a LoginEvent built from the URL and the second argument by assigning it to the owner's
 * loginEvents value.
 */
package app.entrypoint

import app.login.LoginEvent

internal class LoginUrlLambda(private val owner: EntryPointDependenciesImpl) : (String, String?) -> Unit {
    override fun invoke(url: String, second: String?) { owner.loginEvents.value = LoginEvent(url, second) }
}
