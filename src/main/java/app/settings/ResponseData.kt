package app.settings

/**
 * The updated body handed on by RefreshHeaderCallbacks.
 */
data class ResponseData(val data: String)
