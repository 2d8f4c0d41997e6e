package app.content

/**
 * An ordered list of requests with an active index; each inserted request is shown at once.
 */
class ContentPipeline(private val show: (ContentRequest) -> Unit) {
    val requests = mutableListOf<ContentRequest>()
    var activeIndex = 0
        private set

    fun addContentRequestToPipelineAtCurrentIndex(request: ContentRequest) {
        requests.add(activeIndex, request)
        show(request)
    }

    /**
     * Kept within the list's insertion points, 0 to its size.
     */
    fun updateActiveIndex(index: Int) {
        activeIndex = index.coerceIn(0, requests.size)
    }

    fun interface Factory {
        fun create(): ContentPipeline
    }
}
