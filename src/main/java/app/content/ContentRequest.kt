/*
 * Names one URL to load, and equality compares only that URL.
 */
package app.content

data class ContentRequest(val url: String)
