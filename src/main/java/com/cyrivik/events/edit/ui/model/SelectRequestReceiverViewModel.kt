/*
 * Loads a calendar's request receivers in the background into observable list state and tracks one
 * checked entry; init must finish before selectItem has a list to work on, and
 * getSelectedCalendarId returns the id that selectItem last matched.
 */
package com.cyrivik.events.edit.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.events.edit.usecases.GetRequestReceiverListUseCase

import kotlinx.coroutines.launch

class SelectRequestReceiverViewModel: ViewModel() {

    private val getRequestReceiverListUseCase =
        GetRequestReceiverListUseCase(calendarRepository)
    private val mReqReceiverList = MutableLiveData<List<RequestReceiverItemModel>>()
    val reqReceiverList:LiveData<List<RequestReceiverItemModel>> = mReqReceiverList

    private var selectedItemId : String? = null


    fun init(calendarId: String) {
        viewModelScope.launch {
            // The load runs in viewModelScope, so it is cancelled when the view model is cleared;
            // calling init again replaces the list but keeps selectedItemId.
            val reqReceiverList = getRequestReceiverListUseCase.execute(calendarId)
            mReqReceiverList.value = reqReceiverList
        }
    }

    /**
     * Builds a new list of copies so observers see a fresh value, with only the item at itemIndex
     * checked, e.g. index 1 of three gives false, true, false; an out-of-range index unchecks
     * every item and keeps the old selectedItemId.
     */
    fun selectItem(itemIndex : Int){
        mReqReceiverList.value?.let { listItemsModel ->
            val mutableList: MutableList<RequestReceiverItemModel> = mutableListOf()
            listItemsModel.forEachIndexed { index, model ->
                val isSelected = itemIndex == index
                mutableList.add(model.copy(isChecked = isSelected))
                if (isSelected){
                    selectedItemId = model.id
                }
            }
            mReqReceiverList.value = mutableList
        }
    }

    fun getSelectedCalendarId() = selectedItemId

}
