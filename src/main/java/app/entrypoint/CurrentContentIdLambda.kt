/*
 * Returns the active content's id, or null when there is no active content or info.
 */
package app.entrypoint

internal class CurrentContentIdLambda(private val owner: EntryPointDependenciesImpl) : () -> Any? {
    override fun invoke(): Any? = owner.viewModel().activeContent.value?.contentInfo?.id
}
