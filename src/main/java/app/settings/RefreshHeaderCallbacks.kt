/*
 * Pairs a handler for update notices with one that applies response data.
 */
package app.settings

data class RefreshHeaderCallbacks(
    val showUpdatedContentMessage: (UpdatedContentMessageRequest) -> Unit,
    val updateContent: (ResponseData) -> Unit
)
