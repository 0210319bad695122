package com.cyrivik.common.worker

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.cyrivik.common.data.paging.helper.NetworkState

/**
 * Observes the work infos and pushes the matching network state to the live data
 */
class WorkerNetworkStateObserver(val mld: MediatorLiveData<NetworkState>) : Observer<List<WorkInfo>> {
    override fun onChanged(workInfos: List<WorkInfo>?) {
        // Each info overwrites the value, so the last one in the list wins. Failed or cancelled
        // work is reported as an error, so the screen stops showing it loading.
        workInfos?.forEach { workInfo ->
            if (workInfo.state == WorkInfo.State.ENQUEUED) {
                mld.value = NetworkState.LOADING
            } else if (workInfo.state == WorkInfo.State.RUNNING) {
                mld.value = NetworkState.LOADING
            } else if (workInfo.state == WorkInfo.State.BLOCKED) {
                mld.value = NetworkState.LOADING
            } else if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                mld.value = NetworkState.LOADED
            } else {
                mld.value = NetworkState.error(workInfo.state.name)
            }
        }
    }
}
