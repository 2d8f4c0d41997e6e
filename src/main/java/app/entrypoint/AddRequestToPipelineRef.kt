/*
 * Adapts the pipeline's add-at-current-index call into a one-argument function value that takes a
 * content request.
 */
package app.entrypoint

import app.content.ContentPipeline
import app.content.ContentRequest

internal class AddRequestToPipelineRef(private val pipeline: ContentPipeline) : (ContentRequest) -> Unit {
    override fun invoke(request: ContentRequest) { pipeline.addContentRequestToPipelineAtCurrentIndex(request) }
}
