/*
 * Carries the base URL for an updated-content message request.
 */
package app.settings

data class UpdatedContentMessageRequest(
    val baseUrl: String
)
