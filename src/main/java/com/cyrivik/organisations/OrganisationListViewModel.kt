/*
 * Holds the organisation list and the picked id for a selection screen. triggerLoadOrgs must run
 * before setOrg, because setOrg reads the loaded list through orgsResult and then asks the
 * repository to switch organisations.
 */
package com.cyrivik.organisations

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.cyrivik.R
import com.cyrivik.common.data.resource.Resource
import com.cyrivik.common.dependencies.organisationRepository

/***
 * A View model containing state and actions for picking an organisation
 */
class OrganisationListViewModel : ViewModel() {
    lateinit var orgsResult: LiveData<Resource<List<Organisation>>>
    var prevSelectedItemId: Any? = null

    val selectedItemId = ObservableField<Any>()

    fun triggerLoadOrgs() {
        orgsResult = organisationRepository.getOrganisations()
    }

    fun setOrg(successCb: () -> Unit, errCb: (Int) -> Unit) {
        // This is null when nothing is loaded yet or no item matches the selection, and the
        // repository then receives null.
        val selectedOrgId = orgsResult.value?.data?.firstOrNull { it.organisationId == selectedItemId.get() }?.organisationId

        // When the selection still equals prevSelectedItemId, this reports an error instead of
        // calling the API.
        if (prevSelectedItemId != selectedItemId.get()) {
            organisationRepository.setOrg(selectedOrgId, successCb, errCb)
        } else {
            errCb(R.string.already_switched_to_the_selected_org)
        }
    }
}
