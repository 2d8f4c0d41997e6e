/*
 * Wraps one entry as the value of the content state.
 */
package model

data class ContentWrapper(val entry: ContentEntry)
