/*
 * Turns a flow of content infos into page infos by wrapping each downstream collector in
 * MappedFlowCollector, so every collect re-collects the source.
 */
package app.entrypoint

import app.page.ContentInfo
import app.page.PageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(private val source: Flow<ContentInfo?>) : Flow<PageInfo?> {
    override suspend fun collect(collector: FlowCollector<PageInfo?>) { source.collect(MappedFlowCollector(collector)) }
}
