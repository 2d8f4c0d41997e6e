package app.entrypoint

internal class LoadAppContentAfterSignOutCoroutine(private val owner: EntryPointDependenciesImpl) {
    /**
     * The result must be a Boolean; state resets only when it is true.
     */
    suspend fun run() { if (owner.contentRequestCoroutine().invoke(null) as Boolean) { owner.tracker().reset(); owner.viewModel().apply { contentState.value = null; loginState.value = true } } }
}
