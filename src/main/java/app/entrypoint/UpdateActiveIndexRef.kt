/*
 * Forwards an index to the pipeline's updateActiveIndex as a function value.
 */
package app.entrypoint

import app.content.ContentPipeline

internal class UpdateActiveIndexRef(private val pipeline: ContentPipeline) : (Int) -> Unit {
    override fun invoke(index: Int) { pipeline.updateActiveIndex(index) }
}
