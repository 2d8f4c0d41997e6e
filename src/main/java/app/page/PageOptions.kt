/*
 * Keeps response headers, each name mapped to the list of its values.
 */
package app.page

data class PageOptions(val headers: Map<String, List<String>>) {
    companion object {
        fun fromHeaders(headers: Map<String, List<String>>) = PageOptions(headers)
    }
}
