/*
 * Wraps the token provider's suspending getToken call as a suspend function value.
 */
package app.entrypoint

import app.token.TokenProvider

internal class GetTokenRef(private val tokenProvider: TokenProvider) : suspend () -> Any? {
    override suspend fun invoke() = tokenProvider.getToken()
}
