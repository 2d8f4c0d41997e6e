package app.entrypoint

import app.content.ContentRequest

internal class WebContentViewModelCoroutine(private val owner: EntryPointDependenciesImpl) {
    /**
     * Loads the request into the owner's content source, suspending until done.
     */
    suspend fun run(p1: ContentRequest) { owner.contentSource.load(p1) }
}
