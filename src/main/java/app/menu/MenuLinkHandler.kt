/*
 * Holds the two id sets and three request targets. open builds a request from the link's URL and
 * passes it to whichever target the caller gives; it reads neither the link's id nor the sets.
 */
package app.menu

import app.content.ContentRequest
import app.settings.MenuLink

class MenuLinkHandler(
    val primaryIds: Set<String>,
    val secondaryIds: Set<String>,
    val primaryTarget: (ContentRequest) -> Unit,
    val secondaryTarget: (ContentRequest) -> Unit,
    val defaultTarget: (ContentRequest) -> Unit
) {
    fun open(link: MenuLink, target: (ContentRequest) -> Unit) {
        target(ContentRequest(link.url))
    }
}
