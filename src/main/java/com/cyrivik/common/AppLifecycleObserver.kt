package com.cyrivik.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

/**
 * Observer of the whole process (ProcessLifecycleOwner): [state] holds ON_START while the app is
 * in the foreground and ON_STOP once it has gone to the background. Its generated
 * AppLifecycleObserver_LifecycleAdapter calls the two handlers.
 */
class AppLifecycleObserver : LifecycleObserver {

    /**
     * Holds only the last event, so an observer attaching later sees the current state.
     */
    private val mState = MutableLiveData<Lifecycle.Event>()
    val state: LiveData<Lifecycle.Event> = mState

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // Set with value, so the events must arrive on the main thread, as ProcessLifecycleOwner
        // delivers them.
        mState.value = Lifecycle.Event.ON_START
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        mState.value = Lifecycle.Event.ON_STOP
    }
}
