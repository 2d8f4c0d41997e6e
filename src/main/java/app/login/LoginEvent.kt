/*
 * The event loginEvents holds: a URL and a nullable second value.
 */
package app.login

data class LoginEvent(val url: String, val second: String?)
