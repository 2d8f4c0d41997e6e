/*
 * Calls ServiceFactory.create with the owner's context and service config on every invoke and
 * returns the result as Any?.
 */
package app.entrypoint

import app.services.ServiceFactory

internal class NavigationServiceLambda(private val owner: EntryPointDependenciesImpl) : () -> Any? {
    override fun invoke(): Any? = ServiceFactory.create(owner.context, owner.serviceConfig())
}
