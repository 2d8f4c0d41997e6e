/*
 * Forwards each KgoUrl to the owner's openKgoUrl as a function value.
 */
package app.entrypoint

import app.kgourl.KgoUrl

internal class OpenKgoUrlRef(private val owner: EntryPointDependenciesImpl) : (KgoUrl) -> Unit {
    override fun invoke(url: KgoUrl) { owner.openKgoUrl(url) }
}
