/*
 * A loaded page in the form the WebView takes; a null data is shown as empty.
 */
package app.web

import app.page.PageOptions

data class WebContentData(
    val url: String,
    val data: String?,
    val contentType: String,
    val charset: String,
    val pageOptions: PageOptions
)
