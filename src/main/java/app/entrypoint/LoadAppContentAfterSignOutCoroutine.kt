package app.entrypoint

internal class LoadAppContentAfterSignOutCoroutine(private val owner: EntryPointDependenciesImpl) {
    /**
     * State resets only when the load reports true.
     */
    suspend fun run() { if (owner.contentRequestCoroutine().invoke(null)) { owner.tracker().reset(); owner.viewModel().apply { contentState.value = null; loginState.value = true } } }
}
