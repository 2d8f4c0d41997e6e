package app.util

import app.page.PageOptions
import app.web.WebContentData
import n6.f0_2
import x8.d0_2

class WebContentDataProducer(
    private val response: d0_2
) {
    suspend operator fun invoke(): WebContentData {
        val contentType = f0_2.f(response)
        // The match is case-sensitive.
        val contentIsImage = contentType?.contains(other = "image", ignoreCase = false) == true

        val rs = response
        val defaultCharset = Charsets.UTF_8

        val rsContentType = when {
            // Image bodies are replaced by an HTML tag, so type and charset become HTML and UTF-8.
            contentIsImage -> "text/html"
            else -> f0_2.f(rs) ?: "text/html"
        }

        val rsCharset = when {
            contentIsImage -> defaultCharset.name()
            else -> rs.o?.h()?.a(null)?.name()
        } ?: defaultCharset.name()

        // Images are shown through an HTML tag pointing at the request URL
        val rsData = rs.o?.let { body ->
            if (contentIsImage) "<img src=\"${rs.i.b.j}\" />" else body.j()
        }

        return WebContentData(
            response.i.b.j,
            rsData,
            rsContentType,
            rsCharset,
            PageOptions.fromHeaders(response.n.d())
        )
    }
}
