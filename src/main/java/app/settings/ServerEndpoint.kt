/*
 * A base and full URL pair; subclasses may override both properties.
 */
package app.settings

open class ServerEndpoint(open val baseUrl: String, open val fullUrl: String)
