/*
 * Opens a URL by launching OpenContentCoroutine in the loader's scope, so the caller does not wait
 * for loading.
 */
package app.entrypoint

import app.content.ContentLoader
import app.content.OpenContentCoroutine
import kotlinx.coroutines.launch

internal class OpenUrlRef(private val loader: ContentLoader) : (String) -> Unit {
    override fun invoke(url: String) { loader.scope.launch { OpenContentCoroutine(loader, url).invoke() } }
}
