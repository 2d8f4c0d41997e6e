package app.content.stack

import app.content.ContentPipeline
import app.content.ContentRequest
import kotlinx.coroutines.CoroutineScope

class ContentStack(val scope: CoroutineScope, val pipeline: ContentPipeline) {
    /**
     * Whether the last push was a back navigation, kept for the display.
     */
    var isBack = false
        private set

    fun push(index: Int, request: ContentRequest, isBack: Boolean) {
        this.isBack = isBack
        pipeline.updateActiveIndex(index)
        pipeline.addContentRequestToPipelineAtCurrentIndex(request)
    }
}
