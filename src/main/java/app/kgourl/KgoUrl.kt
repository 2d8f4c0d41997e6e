/*
 * Wraps a URL string; openKgoUrl pushes it as a request.
 */
package app.kgourl

data class KgoUrl(val url: String)
