/*
 * Loads a content request through the owner's contentSource and suspends until load returns.
 */
package app.entrypoint

import app.content.ContentRequest

internal class WebContentViewModelCoroutine(private val owner: EntryPointDependenciesImpl) {
    suspend fun run(request: ContentRequest) { owner.contentSource.load(request) }
}
