package app.entrypoint

import app.menu.MenuLinkHandler
import app.settings.MenuLink

internal class MenuLinkClickRef(private val handler: MenuLinkHandler) : (MenuLink) -> Unit {
    // Opens the link with the target whose id list contains it, else with the default target.
    override fun invoke(link: MenuLink) {
        val id = link.id
        val config = handler
        // Primary ids are checked first, so an id in both lists opens primary.
        if (id in config.primaryIds) config.open(link, config.primaryTarget) else if (id in config.secondaryIds) config.open(link, config.secondaryTarget) else config.open(link, config.defaultTarget)
    }
}
