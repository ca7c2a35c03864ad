/*
 * Keeps a map of query strings keyed by name and builds paged data sources from a factory that the
 * subclass supplies, publishing each new source as it is made. Callers store values with putQuery
 * and read them back either raw or split into a list. Invalidating the published source makes the
 * paging library call create again.
 */
package app.paging.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

abstract class DaoPageFactory<DB : Any>(val dao: AppDatabase) : DataSource.Factory<Int, DB>() {

    private val dataSourceLiveData = MutableLiveData<DataSource<Int, DB>>()
    private val queryMap = HashMap<String, String>()
    open val sourceLiveData: LiveData<DataSource<Int, DB>>
        get() = dataSourceLiveData

    private var currentDataSource: DataSource<Int, DB>? = null

    abstract fun createDataSource(dao: AppDatabase): DataSource.Factory<Int, DB>

    override fun create(): DataSource<Int, DB> {
        currentDataSource = createDataSource(dao).create()
        // postValue delivers later on the main thread, so sourceLiveData.value can still hold the
        // previous source just after create returns.
        dataSourceLiveData.postValue(currentDataSource)
        return currentDataSource!!
    }

    fun getQueryOrEmpty(key: String) = queryMap[key] ?: ""

    fun putQuery(query: Pair<String, String?>) {
        // A null or blank value removes the key, so getQueryOrEmpty then returns an empty string;
        // a value equal to the stored one leaves the map unchanged.
        if (query.second.isNullOrBlank()) {
            queryMap.remove(query.first)
        } else if (queryMap[query.first] != query.second) {
            queryMap[query.first] = query.second!!
        }
    }

    fun splitQueryValues(key: String): List<String> {
        // An empty stored value splits into one empty piece, and that is returned as an empty
        // list; "a%" becomes ["a"].
        return getQueryOrEmpty(key).split(QUERY_SEPARATOR).map { it.replace("%", "") }
            .let { if (it.size == 1 && it[0].isEmpty()) ArrayList<String>() else it }
    }

    companion object {
        /**
         * Joins the values of one query key into the single stored string that splitQueryValues
         * takes apart again.
         */
        const val QUERY_SEPARATOR = ".%.{1,16}.%"
    }
}
