/*
 * A menu entry: an id and the URL that a click turns into a request.
 */
package app.settings

data class MenuLink(val id: String, val url: String)
