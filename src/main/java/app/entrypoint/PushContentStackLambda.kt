/*
 * Pushes a request onto the owner's content stack at the caller's index with isBack true, unlike
 * PushContentLambda's fixed 0.
 */
package app.entrypoint

import app.content.ContentRequest

internal class PushContentStackLambda(private val owner: EntryPointDependenciesImpl) : (Int, ContentRequest) -> Unit {
    override fun invoke(index: Int, request: ContentRequest) { owner.contentStack().push(index, request, isBack = true) }
}
