package app.entrypoint

import app.menu.MenuLinkHandler
import app.settings.MenuLink

internal class MenuLinkClickRef(private val handler: MenuLinkHandler) : (MenuLink) -> Unit {
    // Opens the link with the target whose id list contains it, else with the default target.
    override fun invoke(p1: MenuLink) {
        val id = p1.id
        val config = handler
        // Primary ids are checked first, so an id in both lists opens primary.
        if (id in config.primaryIds) config.open(p1, config.primaryTarget) else if (id in config.secondaryIds) config.open(p1, config.secondaryTarget) else config.open(p1, config.defaultTarget)
    }
}
