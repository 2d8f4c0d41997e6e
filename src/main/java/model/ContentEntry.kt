/*
 * Pairs a page's info with its loaded data, which MainActivity displays.
 */
package model

import app.page.ContentInfo
import app.web.WebContentData

data class ContentEntry(val contentInfo: ContentInfo, val data: WebContentData)
