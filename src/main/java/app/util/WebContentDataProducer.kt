/*
 * Turns an OkHttp response into WebContentData for display, wrapping images in an HTML img tag and
 * deriving content type, charset and page options from headers.
 */
package app.util

import app.page.PageOptions
import app.web.WebContentData
import okhttp3.Response

class WebContentDataProducer(
    private val response: Response
) {
    suspend operator fun invoke(): WebContentData {
        val contentType = response.header("Content-Type")
        // Case-sensitive match, so "image/png" qualifies but "Image/PNG" does not.
        val contentIsImage = contentType?.contains(other = "image", ignoreCase = false) == true

        val defaultCharset = Charsets.UTF_8

        val rsContentType = when {
            contentIsImage -> "text/html"
            else -> contentType ?: "text/html"
        }

        // Takes the body's charset parameter, e.g. "text/plain; charset=ISO-8859-1" gives
        // ISO-8859-1; otherwise UTF-8.
        val rsCharset = when {
            contentIsImage -> defaultCharset.name()
            else -> response.body?.contentType()?.charset(null)?.name()
        } ?: defaultCharset.name()

        // Images are shown through an HTML tag pointing at the request URL
        val rsData = response.body?.let { body ->
            if (contentIsImage) "<img src=\"${response.request.url}\" />" else body.string()
        }

        // rsData is null when the response has no body.
        return WebContentData(
            response.request.url.toString(),
            rsData,
            rsContentType,
            rsCharset,
            PageOptions.fromHeaders(response.headers.toMultimap())
        )
    }
}
