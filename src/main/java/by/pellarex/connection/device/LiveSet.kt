package by.pellarex.connection.device

import androidx.lifecycle.MutableLiveData

class LiveSet<T> : MutableLiveData<Set<T>>() {
    init {
        postValue(hashSetOf())
    }

    fun post(items: Collection<T>) {
        // Copied into a new HashSet; duplicates in items collapse.
        postValue(HashSet(items))
    }

    fun add(item: T) {
        val set: HashSet<T> = (value as? HashSet<T>) ?: hashSetOf()
        // HashSet.add keeps an existing equal element, so removing it first stores the new
        // instance.
        if (set.contains(item)) set.remove(item)
        set.add(item)
        postValue(set)
    }

    fun addAll(items: List<T>) {
        // A value that is not a HashSet is dropped and replaced with a new set.
        val set: HashSet<T> = (value as? HashSet<T>) ?: hashSetOf()
        set.addAll(items)
        postValue(set)
    }

    fun remove(item: T) {
        val set: HashSet<T> = (value as? HashSet<T>) ?: hashSetOf()
        set.remove(item)
        postValue(set)
    }

    fun remove(item: Collection<T>) {
        val set: HashSet<T> = (value as? HashSet<T>) ?: hashSetOf()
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
