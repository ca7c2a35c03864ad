package by.pellarex.connection.device

import androidx.lifecycle.MutableLiveData

class LiveList<T> : MutableLiveData<List<T>>() {
    // The list last posted: edits start from it, also before the main thread has set it.
    private var latest: List<T> = arrayListOf()

    init {
        postValue(arrayListOf())
    }

    @Synchronized
    override fun postValue(value: List<T>?) {
        latest = value ?: arrayListOf()
        super.postValue(value)
    }

    fun post(items: Collection<T>) {
        // Copied into a new ArrayList, so later edits never touch the caller's collection.
        postValue(ArrayList(items))
    }

    @Synchronized
    fun add(item: T) {
        // Edits a copy of the latest list and posts it, so observers never see a list change.
        val list = ArrayList(latest)
        list.add(item)
        postValue(list)
    }

    @Synchronized
    fun addAll(items: List<T>) {
        val list = ArrayList(latest)
        list.addAll(items)
        postValue(list)
    }

    @Synchronized
    fun remove(item: T) {
        val list = ArrayList(latest)
        list.remove(item)
        postValue(list)
    }

    @Synchronized
    fun remove(item: Collection<T>) {
        val list = ArrayList(latest)
        list.removeAll(item)
        postValue(list)
    }

    fun clear() {
        // Anyone holding the previous list sees it emptied as well.
        value?.let {
            (it as ArrayList<T>).clear()
        }
        postValue(arrayListOf())
    }
}
