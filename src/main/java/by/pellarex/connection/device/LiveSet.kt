package by.pellarex.connection.device

import androidx.lifecycle.MutableLiveData

class LiveSet<T> : MutableLiveData<Set<T>>() {
    // The set last posted: edits start from it, also before the main thread has set it.
    private var latest: Set<T> = hashSetOf()

    init {
        postValue(hashSetOf())
    }

    @Synchronized
    override fun postValue(value: Set<T>?) {
        latest = value ?: hashSetOf()
        super.postValue(value)
    }

    fun post(items: Collection<T>) {
        // Copied into a new HashSet; duplicates in items collapse.
        postValue(HashSet(items))
    }

    @Synchronized
    fun add(item: T) {
        val set = HashSet(latest)
        // HashSet.add keeps an existing equal element, so removing it first stores the new
        // instance.
        if (set.contains(item)) set.remove(item)
        set.add(item)
        postValue(set)
    }

    @Synchronized
    fun addAll(items: List<T>) {
        // Edits a copy of the latest set and posts it, so observers never see a set change.
        val set = HashSet(latest)
        set.addAll(items)
        postValue(set)
    }

    @Synchronized
    fun remove(item: T) {
        val set = HashSet(latest)
        set.remove(item)
        postValue(set)
    }

    @Synchronized
    fun remove(item: Collection<T>) {
        val set = HashSet(latest)
        set.removeAll(item)
        postValue(set)
    }

    fun clear() {
        value?.let {
            (it as HashSet<T>).clear()
        }
        postValue(hashSetOf())
    }
}
