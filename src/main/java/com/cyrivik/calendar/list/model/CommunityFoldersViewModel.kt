/*
 * Holds the selected organisation for the community folders screen: callers must call
 * getSelectedOrganisation before reading organisation, which the repository fills.
 */
package com.cyrivik.calendar.list.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.dependencies.organisationRepository
import com.cyrivik.organisations.Organisation

class CommunityFoldersViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Reading this before getSelectedOrganisation throws UninitializedPropertyAccessException;
     * each later call swaps in a new LiveData, so observers of the earlier instance stay attached
     * to it.
     */
    lateinit var organisation: LiveData<Resource<Organisation>>

    fun getSelectedOrganisation() {
        organisation = organisationRepository.getSelectedOrganisation()
    }
}
