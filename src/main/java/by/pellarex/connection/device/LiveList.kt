package by.pellarex.connection.device

import androidx.lifecycle.MutableLiveData

class LiveList<T> : MutableLiveData<List<T>>() {
    init {
        postValue(arrayListOf())
    }

    fun post(items: Collection<T>) {
        // Copied into a new ArrayList, so later edits never touch the caller's collection.
        postValue(ArrayList(items))
    }

    fun add(item: T) {
        // Edits the current list in place and reposts it; a value that is not an ArrayList is
        // dropped and replaced with a new list.
        val list: ArrayList<T> = (value as? ArrayList<T>) ?: arrayListOf()
        list.add(item)
        postValue(list)
    }

    fun addAll(items: List<T>) {
        val list: ArrayList<T> = (value as? ArrayList<T>) ?: arrayListOf()
        list.addAll(items)
        postValue(list)
    }

    fun remove(item: T) {
        val list: ArrayList<T> = (value as? ArrayList<T>) ?: arrayListOf()
        list.remove(item)
        postValue(list)
    }

    fun remove(item: Collection<T>) {
        val list: ArrayList<T> = (value as? ArrayList<T>) ?: arrayListOf()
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
