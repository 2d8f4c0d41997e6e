/*
 * Wraps the page options built from a loaded response.
 */
package app.page

data class PageInfo(val pageOptions: PageOptions)
