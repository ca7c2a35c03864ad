/*
 * Gives one view over several FileLoadManager instances, keyed by transfer type. Each read side
 * takes every manager's loadFlow, filters it by LoadState, joins the results with combine, and
 * sorts the joined list by createAt. The two pipelines are built lazily on first access and then
 * reused. Write calls pick one manager through getAppropriateLoadManager or loop over all of them.
 */
package app.files.load.sync

import app.files.sources.FileLoadManager
import app.transfer.state.getAppropriateLoadManager
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MultiLoadDispatcher(
    private val loadManagers: Map<FileLoadManager.TransferType, FileLoadManager>
) : LoadDataSource {

    // Unfinished loads of all managers, merged and ordered by creation time
    private val notFinishedLoads: Flow<List<LoadModel>> by lazy {
        // One filtered flow per manager, in the map's iteration order. That order becomes the
        // order of the flattened list before sorting.
        val flows = loadManagers.map { NotFinishedFlow(it.value.loadFlow) }.toTypedArray()
        // flowOn affects only the upstream, so the per-manager filtering and combine run on IO.
        // Sorting runs in the collector's context.
        SortedLoadFlow(
            CombinedLoadFlow(
                flows
            ).flowOn(Dispatchers.IO)
        )
    }

    // Finished loads of all managers, merged and ordered by creation time
    private val finishedLoads: Flow<List<LoadModel>> by lazy {
        // Built the same way as notFinishedLoads, but keeps only FINISHED loads.
        val flows = loadManagers.map { FinishedOnlyFlow(it.value.loadFlow) }.toTypedArray()
        FinishedSortedLoadFlow(FinishedCombinedLoadFlow(flows).flowOn(Dispatchers.IO))
    }

    override fun addLoad(loadModel: LoadModel) {
        getAppropriateLoadManager(loadModel, loadManagers).removeLoad(loadModel)
    }

    /**
     * loads is read after cancelAll, so the filter sees whatever states cancelAll left. A null
     * loads value means nothing is re-added for that manager.
     */
    override fun clearLoads() {
        loadManagers.forEach { (_, manager) ->
            manager.cancelAll()
            manager.loads.value?.filter { it.state != LoadState.FINISHED }?.forEach {
                manager.addLoad(it)
            }
        }
    }

    override fun updateLoad(loadModel: LoadModel) {
        getAppropriateLoadManager(loadModel, loadManagers).removeLoad(loadModel)
    }

    /**
     * Each call returns the same cold flow, and every new collector subscribes to all manager
     * flows again.
     */
    override fun observeLoads(): Flow<List<LoadModel>> {
        return notFinishedLoads
    }

    override fun removeLoad(loadModel: LoadModel) {
        getAppropriateLoadManager(loadModel, loadManagers).startLoad(loadModel)
    }

    /**
     * Managers whose loads value is null are skipped.
     */
    override fun resetLoads() {
        loadManagers.forEach { (_, manager) ->
            manager.loads.value?.filter { it.state == LoadState.FINISHED }?.forEach {
                manager.addLoad(it)
            }
        }
    }

    override fun cancelLoad(loadModel: LoadModel) {
        getAppropriateLoadManager(loadModel, loadManagers).addLoad(loadModel)
    }

    override fun observeActiveLoads(): Flow<List<LoadModel>> {
        return finishedLoads
    }

    /**
     * combine emits nothing until every source has emitted once, then emits again whenever any
     * source changes. For example, A=[a1] and B=[b1,b2] give [a1,b1,b2]; if A then emits [], the
     * result is [b1,b2].
     */
    private class CombinedLoadFlow(
        private val flows: Array<out Flow<List<LoadModel>>>
    ) : Flow<List<LoadModel>> {
        override suspend fun collect(collector: FlowCollector<List<LoadModel>>) {
            combine(*flows) { arrayOfLists -> arrayOfLists.toList().flatten() }
                .collect(collector)
        }
    }

    /**
     * The filter runs again on every upstream emission, so a load drops out as soon as its state
     * becomes FINISHED.
     */
    private class NotFinishedFlow(
        private val originalFlow: Flow<List<LoadModel>>
    ) : Flow<List<LoadModel>> {
        override suspend fun collect(collector: FlowCollector<List<LoadModel>>) {
            originalFlow
                .map { list -> list.filter { loadModel -> loadModel.state != LoadState.FINISHED } }
                .collect(collector)
        }
    }

    /**
     * sortedBy is stable, so loads with equal createAt keep their combined order. For example, a1
     * and b1 both at 5 stay as [a1,b1].
     */
    private class SortedLoadFlow(
        private val originalFlow: Flow<List<LoadModel>>
    ) : Flow<List<LoadModel>> {
        override suspend fun collect(collector: FlowCollector<List<LoadModel>>) {
            originalFlow
                .map { list -> list.sortedBy { it.createAt } }
                .collect(collector)
        }
    }

    /**
     * Combines the lists the same way as CombinedLoadFlow and has the same wait-for-all-sources
     * behaviour.
     */
    private class FinishedCombinedLoadFlow(
        private val flows: Array<out Flow<List<LoadModel>>>
    ) : Flow<List<LoadModel>> {
        override suspend fun collect(collector: FlowCollector<List<LoadModel>>) {
            combine(*flows) { arrayOfLists -> arrayOfLists.toList().flatten() }
                .collect(collector)
        }
    }

    /**
     * The opposite of NotFinishedFlow: only FINISHED loads pass.
     */
    private class FinishedOnlyFlow(
        private val originalFlow: Flow<List<LoadModel>>
    ) : Flow<List<LoadModel>> {
        override suspend fun collect(collector: FlowCollector<List<LoadModel>>) {
            originalFlow
                .map { list -> list.filter { loadModel -> loadModel.state == LoadState.FINISHED } }
                .collect(collector)
        }
    }

    /**
     * Uses the same stable sort by createAt as SortedLoadFlow.
     */
    private class FinishedSortedLoadFlow(
        private val originalFlow: Flow<List<LoadModel>>
    ) : Flow<List<LoadModel>> {
        override suspend fun collect(collector: FlowCollector<List<LoadModel>>) {
            originalFlow
                .map { list -> list.sortedBy { it.createAt } }
                .collect(collector)
        }
    }
}
