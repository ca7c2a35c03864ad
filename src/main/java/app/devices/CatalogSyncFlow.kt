/*
 * Wraps an upstream catalog flow so that each collection sends items through a
 * CatalogSyncCollector, which reaches the repository through this object.
 */
package app.devices

import by.pellarex.devices.api.response.CatalogResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CatalogSyncFlow(
    private val upstream: Flow<CatalogResponse>,
    val repo: DeviceProfileRepository
) : Flow<CatalogResponse> {
    override suspend fun collect(collector: FlowCollector<CatalogResponse>) {
        upstream.collect(CatalogSyncCollector(collector, this))
    }
}
