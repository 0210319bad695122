/*
 * Binds one organisation row's id, logo and name to observable fields for data binding. The fields
 * are copied only when the incoming item differs by equals from the one already held.
 */
package com.cyrivik.organisations

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

class OrganisationItemViewModel(app: Application) : AndroidViewModel(app) {
    private var organisation: OrganisationsRecyclerAdapter.OrganisationItem? = null

    var name = ObservableField<String>()
    var orgId = ObservableField<String>()
    var logoUrl = ObservableField<Any>()

    fun setupOrganisation(org: OrganisationsRecyclerAdapter.OrganisationItem) {
        // An equal item leaves the fields untouched.
        if (organisation == null || organisation != org) {
            organisation = org
            orgId.set(org.orgId)
            logoUrl.set(org.logoUrl)
            name.set(org.name)
        }
    }
}
