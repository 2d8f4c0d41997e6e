package app.entrypoint

import app.content.ContentRequest

internal class PushContentStackLambda(private val owner: EntryPointDependenciesImpl) : (Int, ContentRequest) -> Unit {
    /**
     * The caller picks the position; every push here is marked as back.
     */
    override fun invoke(p1: Int, p2: ContentRequest) { owner.contentStack().push(p1, p2, isBack = true) }
}
