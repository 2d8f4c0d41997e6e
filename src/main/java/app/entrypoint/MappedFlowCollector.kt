package app.entrypoint

import app.page.ContentInfo
import app.page.PageInfo
import kotlinx.coroutines.flow.FlowCollector

// Passes on the page info of each content info, or null when there is none.
internal class MappedFlowCollector(private val downstream: FlowCollector<PageInfo?>) : FlowCollector<ContentInfo?> {
    /**
     * A null content info maps to null rather than being dropped.
     */
    override suspend fun emit(value: ContentInfo?) { downstream.emit(value?.pageInfo) }
}
