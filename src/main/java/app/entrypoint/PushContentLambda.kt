/*
 * Pushes a request onto the owner's content stack at index 0 with isBack set to false.
 */
package app.entrypoint

import app.content.ContentRequest

internal class PushContentLambda(private val owner: EntryPointDependenciesImpl) : (ContentRequest) -> Unit {
    override fun invoke(request: ContentRequest) { owner.contentStack().push(0, request, isBack = false) }
}
