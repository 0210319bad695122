/*
 * Handles organisation row clicks by recording the tapped row as the list selection.
 */
package com.cyrivik.organisations

import android.view.View
import com.cyrivik.common.adapter.base.GenericRecyclerActions

class OrganisationActions : GenericRecyclerActions() {
    fun onItemClick(view: View, viewModel: OrganisationItemViewModel, listViewModel: OrganisationListViewModel) {
        // Only the id is copied; no database write happens here.
        listViewModel.selectedItemId.set(viewModel.orgId.get())
    }
}
