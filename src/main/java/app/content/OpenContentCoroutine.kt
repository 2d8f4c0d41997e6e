/*
 * Loads its fixed URL through the loader and returns the success flag.
 */
package app.content

class OpenContentCoroutine(private val loader: ContentLoader, private val url: String) {
    suspend fun invoke() = loader.load(ContentRequest(url))
}
