/*
 * Builds a fresh ContentStack on each call from the owner's scope and a new value from
 * contentStackFactory.
 */
package app.entrypoint

import app.content.stack.ContentStack

internal class CreateContentStackRef(private val owner: EntryPointDependenciesImpl) : () -> ContentStack {
    override fun invoke(): ContentStack = ContentStack(owner.scope, owner.contentStackFactory.create())
}
