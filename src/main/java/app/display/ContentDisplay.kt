/*
 * Takes each request to show; MainActivity loads it through the hub.
 */
package app.display

import app.content.ContentRequest

interface ContentDisplay {
    fun show(request: ContentRequest)
}
