/*
 * Emits Unit to the owner's clearEvents, and ClearDataLambda launches it as its last step.
 */
package app.entrypoint

internal class ClearApplicationDataCoroutine(private val owner: EntryPointDependenciesImpl) {
    suspend fun run() { owner.clearEvents.emit(Unit) }
}
