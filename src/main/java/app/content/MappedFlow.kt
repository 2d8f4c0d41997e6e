/*
 * Turns a flow of nullable wrappers into a flow of their entries, re-collecting upstream on every
 * collect call through a mapping collector.
 */
package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.ContentEntry
import model.ContentWrapper

class MappedFlow(
    val upstream: Flow<ContentWrapper?>,
) : Flow<ContentEntry?> {

    override suspend fun collect(collector: FlowCollector<ContentEntry?>) {
        upstream.collect(MappingCollector(collector))
    }

    class MappingCollector(
        val downstream: FlowCollector<ContentEntry?>,
    ) : FlowCollector<ContentWrapper?> {

        override suspend fun emit(value: ContentWrapper?) {
            // A null wrapper is forwarded as null rather than skipped, so each upstream value
            // produces exactly one downstream value.
            downstream.emit(value?.entry)
        }
    }
}
