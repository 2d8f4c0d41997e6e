package app.page

/**
 * The id is the content's URL.
 */
data class ContentInfo(val id: String, val pageInfo: PageInfo)
