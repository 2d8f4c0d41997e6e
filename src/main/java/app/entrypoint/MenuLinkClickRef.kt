package app.entrypoint

import app.menu.MenuLinkHandler
import app.settings.MenuLink

internal class MenuLinkClickRef(private val handler: MenuLinkHandler) : (MenuLink) -> Unit {
    // Opens the link with the target whose id list contains it, else with the default target.
    override fun invoke(link: MenuLink) {
        val id = link.id
        // Primary ids are checked first, so an id in both lists opens primary.
        if (id in handler.primaryIds) handler.open(link, handler.primaryTarget) else if (id in handler.secondaryIds) handler.open(link, handler.secondaryTarget) else handler.open(link, handler.defaultTarget)
    }
}
