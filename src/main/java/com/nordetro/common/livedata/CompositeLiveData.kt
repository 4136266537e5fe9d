package com.nordetro.common.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import timber.log.Timber
import java.util.ArrayList

/**
 * Combines the values of all added sources with [combine], starting from [initialValue].
 * A source without a value counts as [initialValue].
 */
class CompositeLiveData<T>(private val initialValue: T,
                           private val combine: (T, T) -> T) : MediatorLiveData<T>(initialValue) {

    private val sources: MutableList<LiveData<T>> = ArrayList()

    fun addDataSource(source: LiveData<T>) {
        sources.add(source)
        addSource(source) { emitNewValue() }
    }

    fun removeDataSource(source: LiveData<T>) {
        sources.remove(source)
        removeSource(source)
        // Recomputes now so the removed source stops counting.
        emitNewValue()
    }

    /**
     * Folds every source left to right starting from initialValue. For example, with addition and
     * 0, sources holding 2, null and 3 give 0+2+0+3 = 5.
     */
    private fun emitNewValue() {
        var result: T = initialValue
        for (data in sources) {
            val value = data.value ?: initialValue
            result = combine(result, value)
        }
        Timber.v("emitNewValue(): $value => $result")
        // postValue makes this callable from any thread; posts made in quick succession may merge
        // into one update.
        postValue(result)
    }
}
