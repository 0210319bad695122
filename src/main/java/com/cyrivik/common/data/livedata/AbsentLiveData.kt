package com.cyrivik.common.data.livedata

import androidx.lifecycle.LiveData

/**
 * A LiveData whose only value is null, for switchMap branches that have nothing to load.
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {

    init {
        // postValue allows creation on any thread. Observers receive the null once it is delivered
        // on the main thread.
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
