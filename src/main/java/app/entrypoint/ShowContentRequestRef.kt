/*
 * Passes each content request to the wrapped display's show method as a one-argument function
 * value.
 */
package app.entrypoint

import app.content.ContentRequest
import app.display.ContentDisplay

internal class ShowContentRequestRef(private val display: ContentDisplay) : (ContentRequest) -> Unit {
    override fun invoke(request: ContentRequest) { display.show(request) }
}
