/*
 * ServerEndpoint as a data class, compared by its base and full URLs.
 */
package app.settings

data class LocationSwitch(
    override val baseUrl: String,
    override val fullUrl: String
) : ServerEndpoint(baseUrl, fullUrl)
