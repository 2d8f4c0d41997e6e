/*
 * Groups page options, an optional refresh header value and response data strings.
 */
package app.settings

import app.page.PageOptions

data class RefreshHeaderOptions(
    val pageOptions: PageOptions,
    val refreshHeader: String?,
    val responseData: List<String>
)
